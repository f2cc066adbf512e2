package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.focus.FocusRequester;

/** Recomposes {@link SettingsScreen#SettingRow} with the captured arguments. */
public final class SettingRowRestart implements Function2 {
    public final String label;
    public final boolean checked;
    public final FocusRequester focusRequester;
    public final Function0 onClick;
    public final int changed;

    public SettingRowRestart(String label, boolean checked, FocusRequester focusRequester, Function0 onClick, int changed) {
        this.label = label;
        this.checked = checked;
        this.focusRequester = focusRequester;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        compose.runtime.AppComposer composer = (compose.runtime.AppComposer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored flags get bit 1 set before compose.runtime.ComposeRuntime.updateChangedFlags; for example, 6 becomes 7. The changedArg
        // passed in is unboxed but not used.
        int updatedChanged = compose.runtime.ComposeRuntime.updateChangedFlags(changed | 1);
        SettingsScreen.SettingRow(label, this.checked, focusRequester, onClick, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
