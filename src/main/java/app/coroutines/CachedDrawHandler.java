package app.coroutines;

import android.graphics.Bitmap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;

/**
 * Kind 0 builds a bitmap sized to the cache area and draws it behind. Kind 1 advances an animation
 * from a frame time passed in as a Long.
 */
public final class CachedDrawHandler implements Function1 {
    public final int kind;
    public final float scale;
    public final Object target;

    public CachedDrawHandler(float scale, Function0 callback) {
        this.kind = 0;
        this.scale = scale;
        this.target = callback;
    }

    /* Library internals merged into this class; nothing in the program makes this kind.
    public CachedDrawHandler(l.d0_2 animationState, float scale) {
        this.kind = 1;
        this.target = animationState;
        this.scale = scale;
    }
    */

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Function0 callback = (Function0) this.target;
                CacheDrawScope cacheDrawScope = (CacheDrawScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cacheDrawScope, "$this$drawWithCache");
                // The size is packed as two float bit patterns: width in the high 32 bits, height
                // in the low 32.
                int width = kotlin.math.MathKt.roundToInt(Float.intBitsToFloat((int) (draw.CacheDrawSize.size(cacheDrawScope) >> 32)));
                int height = kotlin.math.MathKt.roundToInt(Float.intBitsToFloat((int) (draw.CacheDrawSize.size(cacheDrawScope) & 4294967295L)));
                ImageBitmap bitmapHolder;
                // A zero or negative dimension leaves the holder null, and BitmapDrawer then draws
                // nothing.
                if (width > 0 && height > 0) {
                    float radiusPx = cacheDrawScope.getDensity() * this.scale;
                    Bitmap bitmap = BitmapShapes.shapeBitmap(radiusPx, radiusPx, width, height);
                    bitmapHolder = AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
                } else {
                    bitmapHolder = null;
                }
                BitmapDrawer bitmapDrawer = new BitmapDrawer(callback, bitmapHolder, width, height);
                return cacheDrawScope.onDrawWithContent(new draw.DrawBehindThenContent(bitmapDrawer, 0));
            default:
                /* Library internals merged into this class; nothing in the program makes this kind.
                l.d0_2 animationState = (l.d0_2) this.target;
                long longValue = ((Long) obj).longValue();
                if (!animationState.g()) {
                    A.t0_2 frameTimer = animationState.g;
                    // Long.MIN_VALUE means no start time yet, so the first frame's time becomes
                    // the start.
                    if (frameTimer.h() == Long.MIN_VALUE) {
                        frameTimer.i(longValue);
                        animationState.a.a.setValue(Boolean.TRUE);
                    }
                    long h = longValue - frameTimer.h();
                    float f = this.scale;
                    // A scale of 0 leaves the elapsed time unscaled and passes true. For example,
                    // elapsed 1000 at scale 2 becomes 500.
                    if (f != 0.0f) {
                        double d = (double) h / f;
                        // Math.round would turn NaN into 0 without an error, so NaN is rejected
                        // here.
                        if (Double.isNaN(d)) {
                            throw new IllegalArgumentException("Cannot round NaN value.");
                        }
                        h = Math.round(d);
                    }
                    if (animationState.b == null) {
                        animationState.f.i(h);
                    }
                    animationState.h(h, f == 0.0f);
                }
                */
                return kotlin.Unit.INSTANCE;
        }
    }
}
