/*
 * Holds every argument of one AppConstants.content call so the composer can run that call again;
 * invoke casts the composer and forwards the stored values.
 */
package app.wallpaper;

import java.time.LocalDateTime;

import java.util.List;
import kotlin.jvm.functions.Function2;

// Recomposes AppConstants.content with the captured arguments.
public final class TimeSettingsContent implements Function2 {
    public final boolean active;
    public final List items;
    public final LocalDateTime dateTime;
    public final compose.runtime.WrappedDrawTransform state;
    public final TimeCallbacks callbacks;
    /**
     * The change bits from the original call; invoke sets their lowest bit before passing them
     * through updateChangedFlags.
     */
    public final int changed;
    public final int defaults;

    public TimeSettingsContent(boolean active, List items, LocalDateTime dateTime, compose.runtime.WrappedDrawTransform state,
            TimeCallbacks callbacks, int changed, int defaults) {
        this.active = active;
        this.items = items;
        this.dateTime = dateTime;
        this.state = state;
        this.callbacks = callbacks;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        compose.runtime.AppComposer composer = (compose.runtime.AppComposer) composerObject;
        ((Integer) changedObject).getClass();
        // For example, a stored changed of 6 becomes 7 before updateChangedFlags; the changed
        // value passed to invoke is only cast and not otherwise used.
        int flags = compose.runtime.ComposeRuntime.updateChangedFlags(changed | 1);
        AppConstants.content(active, this.items, dateTime, state, callbacks, composer, flags, defaults);
        return kotlin.Unit.INSTANCE;
    }
}
