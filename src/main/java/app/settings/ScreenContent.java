package app.settings;

import state.SettingsVariant;
import state.Screen;
import aerial.guard.ViewModelState;

import java.time.LocalDateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recomposes {@link SettingsScreen#TimeAndPowerSection} with the captured arguments. */
public final class ScreenContent implements Function2 {
    public final boolean shown;
    public final Screen state;
    public final ViewModelState config;
    public final LocalDateTime date;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final boolean visible;
    public final boolean highlighted;
    public final boolean active;
    public final SettingsVariant filter;

    /**
     * The changed argument is accepted but not stored.
     */
    public ScreenContent(boolean shown, Screen state, ViewModelState config, LocalDateTime date, Function1 onSelect,
            Function0 onDismiss, boolean visible, boolean highlighted, boolean active, SettingsVariant filter, int changed) {
        this.shown = shown;
        this.state = state;
        this.config = config;
        this.date = date;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.visible = visible;
        this.highlighted = highlighted;
        this.active = active;
        this.filter = filter;
    }

    @Override
    public final Object invoke(Object composer, Object $changed) {
        A.v_2 $composer = (A.v_2) composer;
        ((Integer) $changed).intValue();
        // Passes A.b_2.B(1) whatever the constructor received, and ignores changedArg.
        // ChipBarContent instead ORs its stored flags with 1.
        int $dirty = A.b_2.B(1);
        SettingsScreen.SettingsPanel(this.shown, this.state, this.config, this.date, this.onSelect, this.onDismiss, this.visible, this.highlighted, this.active, this.filter, $composer, $dirty);
        return Unit.INSTANCE;
    }
}
