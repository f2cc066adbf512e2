package app.coroutines;

import android.graphics.Bitmap;

/**
 * Builds the shape bitmap per cache pass and draws it behind the content using BitmapDrawer kind
 * 1.
 */
public final class ShadowDrawer implements i3.c_2 {
    public final long $color;
    public final float $sizeFactor;

    public ShadowDrawer(float sizeFactor, long color) {
        this.$color = color;
        this.$sizeFactor = sizeFactor;
    }

    @Override
    public final Object a(Object obj) {
        T.h_2 bitmapHolder;
        Q.f_2 cacheDrawScope = (Q.f_2) obj;
        j3.j_2.e(cacheDrawScope, "$this$drawWithCache");
        int width = l3.a_2.T(Float.intBitsToFloat((int) (cacheDrawScope.h.b() >> 32)));
        int height = l3.a_2.T(Float.intBitsToFloat((int) (cacheDrawScope.h.b() & 4294967295L)));
        // An empty area, or a color that fails the d() check, gives a null holder, so nothing is
        // drawn.
        if (width > 0 && height > 0 && T.t_2.d(this.$color) > 0.0f) {
            float f = cacheDrawScope.a() * this.$sizeFactor;
            Bitmap bitmap = BitmapShapes.shapeBitmap(f, f, width, height);
            bitmapHolder = new T.h_2(bitmap);
        } else {
            bitmapHolder = null;
        }
        return cacheDrawScope.c(new Q.e_2(new BitmapDrawer(bitmapHolder, width, height, new T.n_2(this.$color), 1), 0));
    }
}
