package app.wallpaper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlaybackCommand implements Function2 {
    public final int mode;
    public final boolean enabled;
    public final Function0 action;

    public PlaybackCommand(boolean enabled, Function0 action, int changedFlags, int mode) {
        this.mode = mode;
        this.enabled = enabled;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        A.v_2 composer = (A.v_2) obj;
        ((Integer) obj2).getClass();
        // Every mode renders the same picker button. The Integer argument is only cast, so a
        // non-Integer value throws.
        switch (this.mode) {
            case 0:
                CityPicker.PickerButton(this.enabled, this.action, composer, A.b_2.B(1));
                return T2.Unit.a;
            default:
                CityPicker.PickerButton(this.enabled, this.action, composer, A.b_2.B(1));
                return T2.Unit.a;
        }
    }
}
