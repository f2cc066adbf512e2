package app.wallpaper;

/**
 * Draws one of two brushes across the whole canvas, faded by computeFade. Nothing is drawn when
 * the fade is under 0.01 or neither brush is present.
 */
public final class CanvasHighlightDrawer implements i3.c_2 {
    public final T.h_2 primaryBrush;
    public final T.h_2 secondaryBrush;
    public final i3.a_2 threshold;
    public final float strokeWidth;
    public final i3.a_2 lowerBound;
    public final T.h_2 upperBound;
    public final i3.a_2 condition;
    public final i3.a_2 fallback;

    public CanvasHighlightDrawer(T.h_2 primaryBrush, T.h_2 secondaryBrush, i3.a_2 threshold, float strokeWidth, i3.a_2 lowerBound, T.h_2 upperBound, i3.a_2 condition, i3.a_2 fallback) {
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
    public final Object a(Object scopeArg) {
        V.d_2 drawBehindScope = (V.d_2) scopeArg;
        j3.j_2.e(drawBehindScope, "$this$Canvas");
        float computeFade = ClockWidgetKt.computeFade(this.threshold, this.strokeWidth, this.lowerBound);
        // A NaN fade is not below 0.01, so it passes this check.
        if (!(computeFade < 0.01f)) {
            T.h_2 bitmapHolder = null;
            if (ClockWidgetKt.shouldShowFrost(this.upperBound, this.condition, this.fallback)) {
                bitmapHolder = this.primaryBrush;
            }
            // primaryBrush is used only when shouldShowFrost holds and it is non-null. Otherwise
            // secondaryBrush is used, which may also be null.
            T.h_2 bitmapHolder2 = bitmapHolder == null ? this.secondaryBrush : bitmapHolder;
            if (bitmapHolder2 != null) {
                // The size long is split into its high 32 bits and low 32 bits. Each half goes
                // through l3.a_2.T and is repacked in the same order.
                A.k_2.m(drawBehindScope, bitmapHolder2, 0L, 0L, 0L, (((long) l3.a_2.T(Float.intBitsToFloat((int) (drawBehindScope.b() >> 32)))) << 32) | (4294967295L & l3.a_2.T(Float.intBitsToFloat((int) (drawBehindScope.b() & 4294967295L)))), computeFade, null, 1, 462);
            }
        }
        return T2.o_2.a;
    }
}
