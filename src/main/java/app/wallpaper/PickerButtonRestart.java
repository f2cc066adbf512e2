/*
 * Holds the arguments of a picker button call so that the button can be composed again with a new
 * composer. invoke casts its first argument to the composer and forwards the stored enabled flag
 * and action to CityPicker.PickerButton.
 */
package app.wallpaper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PickerButtonRestart implements Function2 {
    public final int mode;
    public final boolean enabled;
    public final Function0 action;

    public PickerButtonRestart(boolean enabled, Function0 action, int changedFlags, int mode) {
        this.mode = mode;
        this.enabled = enabled;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not an AppComposer throws ClassCastException before anything is
        // drawn.
        compose.runtime.AppComposer composer = (compose.runtime.AppComposer) obj;
        ((Integer) obj2).getClass();
        // Every mode renders the same picker button. The Integer argument is only cast, so a
        // non-Integer value throws.
        switch (this.mode) {
            case 0:
                CityPicker.PickerButton(this.enabled, this.action, composer, compose.runtime.ComposeRuntime.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            default:
                CityPicker.PickerButton(this.enabled, this.action, composer, compose.runtime.ComposeRuntime.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
