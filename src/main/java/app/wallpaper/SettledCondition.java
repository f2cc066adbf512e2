/*
 * Boolean check that turns true once ClockWidgetKt.computeFade, given the fade value, threshold
 * and alpha suppliers, falls below 0.01, or once shouldShowFrost reports true for the image and
 * the two frost suppliers.
 */
package app.wallpaper;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.graphics.ImageBitmap;

public final class SettledCondition implements Function0 {
    public final Function0 fadeValue;
    public final float threshold;
    public final Function0 fadeAlpha;
    public final ImageBitmap holder;
    public final Function0 frostFirst;
    public final Function0 frostSecond;

    public SettledCondition(float threshold, ImageBitmap holder, Function0 fadeValue, Function0 fadeAlpha, Function0 frostFirst, Function0 frostSecond) {
        this.fadeValue = fadeValue;
        this.threshold = threshold;
        this.fadeAlpha = fadeAlpha;
        this.holder = holder;
        this.frostFirst = frostFirst;
        this.frostSecond = frostSecond;
    }

    // Settled once the fade has almost vanished or the frost is done.
    @Override
    public final Object invoke() {
        // The || short-circuits: a fade of 0.005 returns true without calling shouldShowFrost,
        // while at exactly 0.01 the frost check decides.
        return ClockWidgetKt.computeFade(this.fadeValue, this.threshold, this.fadeAlpha) < 0.01f || ClockWidgetKt.shouldShowFrost(this.holder, this.frostFirst, this.frostSecond);
    }
}
