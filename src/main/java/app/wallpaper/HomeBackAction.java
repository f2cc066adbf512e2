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
public final class HomeBackAction implements Function0 {
    public final androidx.compose.animation.core.Animatable rowScroll;
    public final int focusedRow;
    public final int focusedTile;
    public final int columns;
    public final Function0 onDone;
    public final MutableState controls;
    public final List items;
    public final HashMap focusRequesters;

    public HomeBackAction(androidx.compose.animation.core.Animatable rowScroll, int focusedRow, int focusedTile, int columns, Function0 onDone, MutableState controls, List items, HashMap focusRequesters) {
        this.rowScroll = rowScroll;
        this.focusedRow = focusedRow;
        this.focusedTile = focusedTile;
        this.columns = columns;
        this.onDone = onDone;
        this.controls = controls;
        this.items = items;
        this.focusRequesters = focusRequesters;
    }

    @Override
    public final Object invoke() {
        androidx.compose.animation.core.Animatable tracked = this.rowScroll;
        MutableState controlsShown = this.controls;
        // True only if the controls were shown and the tracked value exceeds 1.0. The controls are
        // hidden on every call, so this counts once.
        boolean changed = ((Boolean) controlsShown.getValue()).booleanValue() && ((Number) tracked.getValue()).floatValue() > 1.0f;
        controlsShown.setValue(Boolean.FALSE);
        // On the first row (focusedRow <= 0) and with no change, onDone runs only when Back starts the
        // screensaver; otherwise nothing happens.
        if (this.focusedRow <= 0 && !changed) {
            if (((Boolean) FeatureFlags.backStartsScreensaver.getValue()).booleanValue()) {
                this.onDone.invoke();
            }
        } else {
            int column = this.focusedTile;
            // A negative tile clamps to 0, then wraps: tile 7 with 5 columns opens 2. columns
            // must be positive, or the modulo throws.
            if (column < 0) {
                column = 0;
            }
            HomeScreenKt.openItem(this.items, this.focusRequesters, column % this.columns);
        }
        return Unit.INSTANCE;
    }
}
