/*
 * Cache-draw builder for a ring. When the measured size is positive and the color not transparent,
 * it fetches a white ring bitmap from a cache keyed by size, radius and line width, built by
 * ShapeBitmapFactory kind 0 on a miss. The bitmap is drawn over the content by a kind 0
 * BitmapDrawer tinted with the color.
 */
package app.coroutines;

import android.graphics.Bitmap;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;

public final class RingDrawer implements Function1 {
    public final long color;
    public final float lineWidth;
    public final float radius;

    public RingDrawer(float radius, float lineWidth, long color) {
        this.color = color;
        this.radius = radius;
        this.lineWidth = lineWidth;
    }

    @Override
    public final Object invoke(Object obj) {
        ImageBitmap bitmapHolder;
        CacheDrawScope cacheDrawScope = (CacheDrawScope) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cacheDrawScope, "$this$drawWithCache");
        // The packed size holds float bits of width in the high 32 bits and height in the low 32;
        // a 100.4 by 48.6 size rounds to 100 and 49.
        int width = kotlin.math.MathKt.roundToInt(Float.intBitsToFloat((int) (draw.CacheDrawSize.size(cacheDrawScope) >> 32)));
        int height = kotlin.math.MathKt.roundToInt(Float.intBitsToFloat((int) (draw.CacheDrawSize.size(cacheDrawScope) & 4294967295L)));
        if (width > 0 && height > 0 && graphics.BoxedColor.alpha(this.color) > 0.0f) {
            float radiusPx = cacheDrawScope.getDensity() * this.radius;
            float lineWidthPx = cacheDrawScope.getDensity() * this.lineWidth;
            // The key holds pixel values, so two calls differing only in density get different
            // keys.
            Bitmap bitmap = (Bitmap) BitmapShapes.cached(collections.ArrayFunctions.asList(new Object[]{"ring-in", Integer.valueOf(width), Integer.valueOf(height), Float.valueOf(radiusPx), Float.valueOf(lineWidthPx)}), new ShapeBitmapFactory(width, height, radiusPx, lineWidthPx, 0));
            bitmapHolder = AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
        } else {
            bitmapHolder = null;
        }
        return cacheDrawScope.onDrawWithContent(new BitmapDrawer(bitmapHolder, width, height, graphics.TintFilter.tint(this.color), 0));
    }
}
