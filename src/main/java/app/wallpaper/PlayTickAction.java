package app.wallpaper;

import androidx.compose.runtime.MutableState;

import settings.FeatureFlags;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.HashMap;
import java.util.List;

/**
 * Home's Back: on the first row it hands off to onDone when Back starts the screensaver; on a lower row it opens
 * the item at the same column of the first row.
 */
public final class PlayTickAction implements Function0 {
    public final androidx.compose.animation.core.Animatable source;
    public final int mode;
    public final int position;
    public final int length;
    public final Function0 onDone;
    public final MutableState flag;
    public final List items;
    public final HashMap cache;

    public PlayTickAction(androidx.compose.animation.core.Animatable playbackSpeed, int i, int i2, int i3, Function0 function0, MutableState mutableState, List list, HashMap hashMap) {
        this.source = playbackSpeed;
        this.mode = i;
        this.position = i2;
        this.length = i3;
        this.onDone = function0;
        this.flag = mutableState;
        this.items = list;
        this.cache = hashMap;
    }

    @Override
    public final Object invoke() {
        androidx.compose.animation.core.Animatable tracked = this.source;
        MutableState advanceFlag = this.flag;
        // True only if the flag was set and the tracked value exceeds 1.0. The flag is cleared on
        // every call, so it counts once.
        boolean changed = ((Boolean) advanceFlag.getValue()).booleanValue() && ((Number) tracked.getValue()).floatValue() > 1.0f;
        advanceFlag.setValue(Boolean.FALSE);
        // With mode <= 0 and no change, onDone runs only when Back starts the screensaver; otherwise nothing
        // happens.
        if (this.mode <= 0 && !changed) {
            FeatureFlags featureFlags = FeatureFlags.INSTANCE;
            if (((Boolean) FeatureFlags.backStartsScreensaver.getValue()).booleanValue()) {
                this.onDone.invoke();
            }
        } else {
            int i2 = this.position;
            // Negative positions clamp to 0, then wrap: position 7 with length 5 opens 2. length
            // must be positive, or the modulo throws.
            if (i2 < 0) {
                i2 = 0;
            }
            HomeScreenKt.openItem(this.items, this.cache, i2 % this.length);
        }
        return Unit.INSTANCE;
    }
}
