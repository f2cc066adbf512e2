/*
 * Builds shape bitmaps on demand, with kind choosing the shape. Kind 0 fills a white rounded
 * rectangle and clears an inner one inset by inset, leaving a ring. Kind 1 fills one white rounded
 * path made from radius and inset. Any other kind paints a blurred 70% black rounded rectangle
 * into a bitmap padded on each side, and returns it with that padding as a SizedOffset. Each
 * bitmap goes through BitmapShapes.prepared before it is returned.
 */
package app.coroutines;

import app.wallpaper.SizedOffset;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;

public final class ShapeBitmapFactory implements Function0 {
    public final int height;
    public final int kind;
    public final float inset;
    public final float radius;
    public final int width;

    public ShapeBitmapFactory(float radius, float inset, int width, int height) {
        // This constructor always makes the blurred kind.
        this.kind = 2;
        this.radius = radius;
        this.inset = inset;
        this.width = width;
        this.height = height;
    }

    public ShapeBitmapFactory(int width, int height, float radius, float inset, int kind) {
        this.kind = kind;
        this.width = width;
        this.height = height;
        this.radius = radius;
        this.inset = inset;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Bitmap bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                float radius = this.radius;
                Path path = BitmapShapes.roundedPath(new Rect(0.0f, 0.0f, this.width, this.height), radius, 0.0f, 12).path;
                Paint paint = new Paint(1);
                // -1 is opaque white, so a tint filter can later recolor the mask.
                paint.setColor(-1);
                canvas.drawPath(path, paint);
                float inset = this.inset;
                // The inner corner radius shrinks by the inset and is floored at 0: radius 12 with
                // inset 3 gives 9, while inset 15 gives 0 instead of -3.
                Path path2 = BitmapShapes.roundedPath(new Rect(inset, inset, this.width - inset, this.height - inset), radius - inset < 0.0f ? 0.0f : radius - inset, 0.0f, 12).path;
                Paint paint2 = new Paint(1);
                // CLEAR erases the pixels under the inner path, turning the filled shape into an
                // outline inset wide.
                paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                canvas.drawPath(path2, paint2);
                return BitmapShapes.prepared(bitmap);
            case 1:
                Bitmap bitmap2 = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
                Path path3 = BitmapShapes.roundedPath(new Rect(0.0f, 0.0f, this.width, this.height), this.radius, this.inset, 8).path;
                Canvas canvas2 = new Canvas(bitmap2);
                Paint paint3 = new Paint(1);
                paint3.setColor(-1);
                canvas2.drawPath(path3, paint3);
                return BitmapShapes.prepared(bitmap2);
            default:
                // here radius is the blur radius and inset the corner radius
                float blur = this.radius;
                // Padding of 1.5 times the blur, rounded up, leaves room for the blur to spread
                // past the shape; blur 10 gives 15 px a side, so a 100x40 shape needs a 130x70
                // bitmap.
                float padding = (float) Math.ceil(blur * 1.5f);
                Bitmap bitmap3 = Bitmap.createBitmap(((int) padding) * 2 + this.width, ((int) padding) * 2 + this.height, Bitmap.Config.ARGB_8888);
                Canvas canvas3 = new Canvas(bitmap3);
                // Translating by the padding lets the path be built at the shape's own origin.
                canvas3.translate(padding, padding);
                Path path4 = BitmapShapes.roundedPath(new Rect(0.0f, 0.0f, this.width, this.height), this.inset, 0.0f, 12).path;
                Paint paint4 = new Paint(1);
                paint4.setColor(graphics.ColorAndOrigin.toArgb(graphics.BoxedColor.withAlpha(0.7f, graphics.BoxedColor.Black)));
                paint4.setMaskFilter(new BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL));
                canvas3.drawPath(path4, paint4);
                // The padding travels with the image so a caller can offset the drawing back by
                // it.
                return new SizedOffset(AndroidImageBitmap_androidKt.asImageBitmap(BitmapShapes.prepared(bitmap3)), padding);
        }
    }
}
