package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.focus.FocusRequester;

/** Recomposes {@link SettingsScreen#SettingRow} with the captured arguments. */
public final class ChipBarContent implements Function2 {
    public final String label;
    public final boolean checked;
    public final FocusRequester focusRequester;
    public final Function0 onClick;
    public final int changed;

    public ChipBarContent(String label, boolean checked, FocusRequester focusRequester, Function0 onClick, int changed) {
        this.label = label;
        this.checked = checked;
        this.focusRequester = focusRequester;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        A.v_2 composer = (A.v_2) composerArg;
        ((Integer) changedArg).intValue();
        // The stored flags get bit 1 set before A.b_2.B; for example, 6 becomes 7. The changedArg
        // passed in is unboxed but not used.
        int updatedChanged = A.b_2.B(changed | 1);
        SettingsScreen.SettingRow(label, this.checked, focusRequester, onClick, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
