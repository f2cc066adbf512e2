package app.wallpaper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.DrawScope;

/**
 * Draws one of two grayscale pictures across the whole canvas, faded by computeFade. Nothing is
 * drawn when the fade is under 0.01 or neither picture is present.
 */
public final class CanvasHighlightDrawer implements Function1 {
    public final ImageBitmap sourceGrayscale;
    public final ImageBitmap pictureGrayscale;
    public final Function0 fadeValue;
    public final float fadeStart;
    public final Function0 fadeSpan;
    public final ImageBitmap frostSource;
    public final Function0 frostReady;
    public final Function0 frostReplaced;

    public CanvasHighlightDrawer(ImageBitmap sourceGrayscale, ImageBitmap pictureGrayscale, Function0 fadeValue, float fadeStart, Function0 fadeSpan, ImageBitmap frostSource, Function0 frostReady, Function0 frostReplaced) {
        this.sourceGrayscale = sourceGrayscale;
        this.pictureGrayscale = pictureGrayscale;
        this.fadeValue = fadeValue;
        this.fadeStart = fadeStart;
        this.fadeSpan = fadeSpan;
        this.frostSource = frostSource;
        this.frostReady = frostReady;
        this.frostReplaced = frostReplaced;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        DrawScope drawScope = (DrawScope) scopeArg;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        float fade = ClockWidgetKt.computeFade(this.fadeValue, this.fadeStart, this.fadeSpan);
        // A NaN fade is not below 0.01, so it passes this check.
        if (!(fade < 0.01f)) {
            ImageBitmap frostImage = null;
            if (ClockWidgetKt.shouldShowFrost(this.frostSource, this.frostReady, this.frostReplaced)) {
                frostImage = this.sourceGrayscale;
            }
            // sourceGrayscale is used only when shouldShowFrost holds and it is non-null. Otherwise
            // pictureGrayscale is used, which may also be null.
            ImageBitmap image = frostImage == null ? this.pictureGrayscale : frostImage;
            if (image != null) {
                // The size long is split into its high 32 bits and low 32 bits. Each half goes
                // through kotlin.math.MathKt.roundToInt and is repacked in the same order.
                compose.runtime.ComposeHelpers.drawImage(drawScope, image, 0L, 0L, 0L, (((long) kotlin.math.MathKt.roundToInt(Float.intBitsToFloat((int) (drawscope.DrawScopes.packedSize(drawScope) >> 32)))) << 32) | (4294967295L & kotlin.math.MathKt.roundToInt(Float.intBitsToFloat((int) (drawscope.DrawScopes.packedSize(drawScope) & 4294967295L)))), fade, null, 1, 462);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
