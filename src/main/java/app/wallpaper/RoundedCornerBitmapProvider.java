/*
 * Builds a width × height ARGB_8888 bitmap that holds a rounded frame. It fills a rounded rect
 * with the frame colour at the given alpha, then clears an inner rounded rect inset on every side,
 * which leaves a ring inset pixels thick. The result is passed through
 * RoundedShapes.toDisplayBitmap and returned in a BitmapHolder.
 */
package app.wallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import app.coroutines.RoundedShapes;
import geometry.PixelRect;
import graphics.BitmapHolder;
import graphics.BoxedColor;
import graphics.ColorValue;
import graphics.ColorUtils;
import kotlin.jvm.functions.Function0;

public final class RoundedCornerBitmapProvider implements Function0 {
    public final int width;
    public final int height;
    public final float cornerRadius;
    public final float inset;
    public final float alpha;

    public RoundedCornerBitmapProvider(int width, int height, float cornerRadius, float inset, float alpha) {
        this.width = width;
        this.height = height;
        this.cornerRadius = cornerRadius;
        this.inset = inset;
        this.alpha = alpha;
    }

    @Override
    public final Object invoke() {
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        int width = this.width;
        int height = this.height;
        // Bitmap.createBitmap throws IllegalArgumentException if width or height is zero or
        // negative.
        Bitmap outputBitmap = Bitmap.createBitmap(
            width,
            height,
            config
        );
        Canvas canvas = new Canvas(outputBitmap);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the curved corners.
        Paint paint = new Paint(1);
        long frameColor = ColorValue.frameColor;
        paint.setColor(ColorUtils.toArgb(BoxedColor.withAlpha(this.alpha, frameColor)));
        float right = width;
        float bottom = height;
        PixelRect outer = new PixelRect(0.0f, 0.0f, right, bottom);
        float cornerRadius = this.cornerRadius;
        // The outer rect covers the whole bitmap, from 0,0 to width,height.
        canvas.drawPath(RoundedShapes.roundedRectPath(outer, cornerRadius, 0.0f, 12).path, paint);
        float inset = this.inset;
        // Reducing the radius by inset keeps the ring the same width around the corners; for
        // example, radius 24 with inset 4 gives an inner radius of 20 on the rect (4, 4, width -
        // 4, height - 4).
        Path path2 = RoundedShapes.roundedRectPath(
            new PixelRect(
                inset,
                inset,
                right - inset,
                bottom - inset
            ),
            cornerRadius - inset,
            0.0f,
            12
        ).path;
        // Clearing the inner rounded rect leaves only the outer ring filled.
        Paint paint2 = new Paint(1);
        // CLEAR sets every pixel the path covers to fully transparent, whatever was drawn there
        // before.
        paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawPath(path2, paint2);
        Bitmap result = RoundedShapes.toDisplayBitmap(outputBitmap);
        return new BitmapHolder(result);
    }
}
