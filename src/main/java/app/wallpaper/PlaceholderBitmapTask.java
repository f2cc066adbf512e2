package app.wallpaper;

import android.graphics.Bitmap;

import a3.SuspendLambda;
import S0.ResultKt;
import Y2.Continuation;

/**
 * A coroutine that builds a placeholder image and crops it to the current size. Its fields are
 * copied into each fresh instance.
 */
public final class PlaceholderBitmapTask extends SuspendLambda implements i3.e_2 {
    public final boolean dark;
    public final S.c_2 fillColor;
    public final F0.c_2 density;
    public final A.l0_2 sizeState;

    public PlaceholderBitmapTask(boolean dark, S.c_2 fillColor, F0.c_2 density, A.l0_2 sizeState, Continuation continuation) {
        super(2, continuation);
        this.dark = dark;
        this.fillColor = fillColor;
        this.density = density;
        this.sizeState = sizeState;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        t3.CoroutineScope coroutineScope = (t3.CoroutineScope) obj;
        return ((PlaceholderBitmapTask) l((Continuation) obj2, coroutineScope)).o(T2.Unit.a);
    }

    @Override
    public final Continuation l(Continuation continuation, Object obj) {
        // Each launch gets a new instance with the same captured values, so no state is shared
        // between runs.
        return new PlaceholderBitmapTask(this.dark, this.fillColor, this.density, this.sizeState, continuation);
    }

    @Override
    public final Object o(Object obj) {
        ResultKt.I(obj);
        // A single pixel in the theme's placeholder colour.
        int color = this.dark ? DetailsSheet.darkPlaceholderColor : DetailsSheet.lightPlaceholderColor;
        // With ARGB_8888 the single pixel takes 4 bytes and keeps the colour's alpha.
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        T.h_2 image = new T.h_2(bitmap);
        // The size is read once per run, so a later size change needs a new run.
        long size = ((S.e_2) this.sizeState.getValue()).a;
        float spacingPx = this.density.m(DetailsSheet.spacingXLarge);
        float edgePx = this.density.m(1.2f);
        return DetailsSheet.cropBitmap(image, size, this.fillColor, spacingPx, edgePx, true);
    }
}
