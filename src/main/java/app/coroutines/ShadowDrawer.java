package app.coroutines;

import android.graphics.Bitmap;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;

/**
 * Builds the shape bitmap per cache pass and draws it behind the content using BitmapDrawer kind
 * 1.
 */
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
        j3.j_2.e(cacheDrawScope, "$this$drawWithCache");
        int width = l3.a_2.T(Float.intBitsToFloat((int) (Q.f_2.b(cacheDrawScope) >> 32)));
        int height = l3.a_2.T(Float.intBitsToFloat((int) (Q.f_2.b(cacheDrawScope) & 4294967295L)));
        // An empty area, or a color that fails the d() check, gives a null holder, so nothing is
        // drawn.
        if (width > 0 && height > 0 && T.t_2.d(this.color) > 0.0f) {
            float radiusPx = cacheDrawScope.getDensity() * this.radius;
            Bitmap bitmap = BitmapShapes.shapeBitmap(radiusPx, radiusPx, width, height);
            bitmapHolder = AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
        } else {
            bitmapHolder = null;
        }
        return cacheDrawScope.onDrawWithContent(new Q.e_2(new BitmapDrawer(bitmapHolder, width, height, T.n_2.a(this.color), 1), 0));
    }
}
