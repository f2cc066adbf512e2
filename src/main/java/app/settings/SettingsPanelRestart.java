/*
 * Holds the ten arguments of SettingsScreen.SettingsPanel so the panel can be called again with
 * only a composer and a change value. The constructor copies them into public final fields, and
 * invoke passes them back in the same order, followed by the composer and freshly computed flags.
 * The first argument to invoke must be an AppComposer and the second an Integer, or the casts
 * throw ClassCastException.
 */
package app.settings;

import state.SettingsVariant;
import state.Screen;
import aerial.guard.ViewModelState;

import java.time.LocalDateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recomposes {@link SettingsScreen#SettingsPanel} with the captured arguments. */
public final class SettingsPanelRestart implements Function2 {
    public final boolean visible;
    public final Screen screen;
    public final ViewModelState vm;
    public final LocalDateTime now;
    public final Function1 onOpen;
    public final Function0 onClose;
    public final boolean showInline;
    public final boolean unusedFlag;
    public final boolean compact;
    public final SettingsVariant variant;

    /**
     * The changed argument is accepted but not stored.
     */
    public SettingsPanelRestart(boolean visible, Screen screen, ViewModelState vm, LocalDateTime now, Function1 onOpen,
            Function0 onClose, boolean showInline, boolean unusedFlag, boolean compact, SettingsVariant variant, int changed) {
        this.visible = visible;
        this.screen = screen;
        this.vm = vm;
        this.now = now;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.showInline = showInline;
        this.unusedFlag = unusedFlag;
        this.compact = compact;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A runtime value of any other type fails here before the panel is called.
        compose.runtime.AppComposer composer = (compose.runtime.AppComposer) composerArg;
        ((Integer) changedArg).intValue();
        // Passes compose.runtime.ComposeRuntime.updateChangedFlags(1) whatever the constructor received, and ignores changedArg.
        // SettingRowRestart instead ORs its stored flags with 1.
        int updatedChanged = compose.runtime.ComposeRuntime.updateChangedFlags(1);
        // Four of the arguments are booleans (visible, showInline, unusedFlag, compact), so
        // swapping two of them would still compile; this order must match SettingsPanel's
        // parameter list.
        SettingsScreen.SettingsPanel(this.visible, this.screen, this.vm, this.now, this.onOpen, this.onClose, this.showInline, this.unusedFlag, this.compact, this.variant, composer, updatedChanged);
        // Function2 needs an Object result, so Unit.INSTANCE is returned.
        return Unit.INSTANCE;
    }
}
