package settingsui;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import app.launcher.ui.LauncherComposables;

/** The personalize setting rows. Both are the launcher's settings rows under the names these screens use. */
public final class SettingsRows {
    private SettingsRows() {}

    /**
     * A titled row of option chips (each option a Pair of value and label: a string id or the text itself). note
     * receives subtitle, or hint's text for the shown value, while the row has focus. Bit 0x40 of defaults makes
     * isLast false, bit 0x80 makes hint null.
     */
    public static void Chooser(int titleRes, String subtitle, Function1 note, List options, Object value, Function1 onChange,
            boolean isLast, Function3 hint, A.v_2 composer, int changed, int defaults) {
        LauncherComposables.ValueSelector(titleRes, subtitle, note, options, value, onChange, isLast, hint, composer, changed,
                defaults);
    }

    /** A titled row with decoration at its end (such as {@link RowDecorations#chevron}). Bit 8 of defaults makes isLast false. */
    public static void ActionRow(int titleRes, String subtitle, Function1 note, boolean isLast, I.e_2 decoration,
            A.v_2 composer, int changed, int defaults) {
        LauncherComposables.LabeledSwitch(titleRes, subtitle, note, isLast, decoration, composer, changed, defaults);
    }
}
