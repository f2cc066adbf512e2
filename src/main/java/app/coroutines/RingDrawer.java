package app.coroutines;

import android.graphics.Bitmap;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;

public final class RingDrawer implements Function1 {
    public final long $color;
    public final float $ringHeight;
    public final float $ringWidth;

    public RingDrawer(float ringWidth, float ringHeight, long color) {
        this.$color = color;
        this.$ringWidth = ringWidth;
        this.$ringHeight = ringHeight;
    }

    @Override
    public final Object invoke(Object obj) {
        ImageBitmap bitmapHolder;
        CacheDrawScope cacheDrawScope = (CacheDrawScope) obj;
        j3.j_2.e(cacheDrawScope, "$this$drawWithCache");
        int width = l3.a_2.T(Float.intBitsToFloat((int) (Q.f_2.b(cacheDrawScope) >> 32)));
        int height = l3.a_2.T(Float.intBitsToFloat((int) (Q.f_2.b(cacheDrawScope) & 4294967295L)));
        if (width > 0 && height > 0 && T.t_2.d(this.$color) > 0.0f) {
            float f = cacheDrawScope.getDensity() * this.$ringWidth;
            float f1 = cacheDrawScope.getDensity() * this.$ringHeight;
            // The key lists every input the factory uses. Different sizes or ring values therefore
            // never share a cached bitmap.
            Bitmap bitmap = (Bitmap) BitmapShapes.cached(U2.n_2.K(new Object[]{"ring-in", Integer.valueOf(width), Integer.valueOf(height), Float.valueOf(f), Float.valueOf(f1)}), new ShapeBitmapFactory(width, height, f, f1, 0));
            bitmapHolder = AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
        } else {
            bitmapHolder = null;
        }
        // Kind 0 calls c() first and then draws the ring on top.
        return cacheDrawScope.onDrawWithContent(new BitmapDrawer(bitmapHolder, width, height, T.n_2.a(this.$color), 0));
    }
}
