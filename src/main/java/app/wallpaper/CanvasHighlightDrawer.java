package app.wallpaper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.DrawScope;

/**
 * Draws one of two brushes across the whole canvas, faded by computeFade. Nothing is drawn when
 * the fade is under 0.01 or neither brush is present.
 */
public final class CanvasHighlightDrawer implements Function1 {
    public final ImageBitmap primaryBrush;
    public final ImageBitmap secondaryBrush;
    public final Function0 threshold;
    public final float strokeWidth;
    public final Function0 lowerBound;
    public final ImageBitmap upperBound;
    public final Function0 condition;
    public final Function0 fallback;

    public CanvasHighlightDrawer(ImageBitmap primaryBrush, ImageBitmap secondaryBrush, Function0 threshold, float strokeWidth, Function0 lowerBound, ImageBitmap upperBound, Function0 condition, Function0 fallback) {
        this.primaryBrush = primaryBrush;
        this.secondaryBrush = secondaryBrush;
        this.threshold = threshold;
        this.strokeWidth = strokeWidth;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.condition = condition;
        this.fallback = fallback;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        DrawScope drawBehindScope = (DrawScope) scopeArg;
        j3.j_2.e(drawBehindScope, "$this$Canvas");
        float computeFade = ClockWidgetKt.computeFade(this.threshold, this.strokeWidth, this.lowerBound);
        // A NaN fade is not below 0.01, so it passes this check.
        if (!(computeFade < 0.01f)) {
            ImageBitmap bitmapHolder = null;
            if (ClockWidgetKt.shouldShowFrost(this.upperBound, this.condition, this.fallback)) {
                bitmapHolder = this.primaryBrush;
            }
            // primaryBrush is used only when shouldShowFrost holds and it is non-null. Otherwise
            // secondaryBrush is used, which may also be null.
            ImageBitmap bitmapHolder2 = bitmapHolder == null ? this.secondaryBrush : bitmapHolder;
            if (bitmapHolder2 != null) {
                // The size long is split into its high 32 bits and low 32 bits. Each half goes
                // through l3.a_2.T and is repacked in the same order.
                A.k_2.m(drawBehindScope, bitmapHolder2, 0L, 0L, 0L, (((long) l3.a_2.T(Float.intBitsToFloat((int) (V.d_2.b(drawBehindScope) >> 32)))) << 32) | (4294967295L & l3.a_2.T(Float.intBitsToFloat((int) (V.d_2.b(drawBehindScope) & 4294967295L)))), computeFade, null, 1, 462);
            }
        }
        return T2.o_2.a;
    }
}
