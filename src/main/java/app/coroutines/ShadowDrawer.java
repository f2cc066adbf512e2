/*
 * Cache-draw builder for a rounded shadow mask. For a positive size and a visible color, it
 * renders a fresh bitmap with BitmapShapes.shapeBitmap at a density-scaled radius. It passes that
 * bitmap to a kind 1 BitmapDrawer, wrapped in a DrawBehindThenContent callback.
 */
package app.coroutines;

import android.graphics.Bitmap;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;

public final class ShadowDrawer implements Function1 {
    public final long color;
    public final float radius;

    public ShadowDrawer(float radius, long color) {
        this.color = color;
        this.radius = radius;
    }

    @Override
    public final Object invoke(Object obj) {
        ImageBitmap bitmapHolder;
        CacheDrawScope cacheDrawScope = (CacheDrawScope) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cacheDrawScope, "$this$drawWithCache");
        int width = kotlin.math.MathKt.roundToInt(Float.intBitsToFloat((int) (draw.CacheDrawSize.size(cacheDrawScope) >> 32)));
        int height = kotlin.math.MathKt.roundToInt(Float.intBitsToFloat((int) (draw.CacheDrawSize.size(cacheDrawScope) & 4294967295L)));
        // Zero width or height, or a fully transparent color, leaves the image null, so the
        // BitmapDrawer draws nothing.
        if (width > 0 && height > 0 && graphics.BoxedColor.alpha(this.color) > 0.0f) {
            // The radius is multiplied by density, used for both corner axes: at density 2.75 a
            // radius of 8 becomes 22 px.
            float radiusPx = cacheDrawScope.getDensity() * this.radius;
            // Unlike RingDrawer, this bitmap is rebuilt on each invoke rather than fetched from
            // BitmapShapes.cached.
            Bitmap bitmap = BitmapShapes.shapeBitmap(radiusPx, radiusPx, width, height);
            bitmapHolder = AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
        } else {
            bitmapHolder = null;
        }
        return cacheDrawScope.onDrawWithContent(new draw.DrawBehindThenContent(new BitmapDrawer(bitmapHolder, width, height, graphics.TintFilter.tint(this.color), 1), 0));
    }
}
