package app.coroutines;

import android.graphics.Bitmap;

public final class RingDrawer implements i3.c_2 {
    public final long $color;
    public final float $ringHeight;
    public final float $ringWidth;

    public RingDrawer(float ringWidth, float ringHeight, long color) {
        this.$color = color;
        this.$ringWidth = ringWidth;
        this.$ringHeight = ringHeight;
    }

    @Override
    public final Object a(Object obj) {
        T.h_2 bitmapHolder;
        Q.f_2 cacheDrawScope = (Q.f_2) obj;
        j3.j_2.e(cacheDrawScope, "$this$drawWithCache");
        int width = l3.a_2.T(Float.intBitsToFloat((int) (cacheDrawScope.h.b() >> 32)));
        int height = l3.a_2.T(Float.intBitsToFloat((int) (cacheDrawScope.h.b() & 4294967295L)));
        if (width > 0 && height > 0 && T.t_2.d(this.$color) > 0.0f) {
            float f = cacheDrawScope.a() * this.$ringWidth;
            float f1 = cacheDrawScope.a() * this.$ringHeight;
            // The key lists every input the factory uses. Different sizes or ring values therefore
            // never share a cached bitmap.
            Bitmap bitmap = (Bitmap) BitmapShapes.cached(U2.n_2.K(new Object[]{"ring-in", Integer.valueOf(width), Integer.valueOf(height), Float.valueOf(f), Float.valueOf(f1)}), new ShapeBitmapFactory(width, height, f, f1, 0));
            bitmapHolder = new T.h_2(bitmap);
        } else {
            bitmapHolder = null;
        }
        // Kind 0 calls c() first and then draws the ring on top.
        return cacheDrawScope.c(new BitmapDrawer(bitmapHolder, width, height, new T.n_2(this.$color), 0));
    }
}
