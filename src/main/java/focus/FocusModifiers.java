package focus;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.focus.FocusPropertiesKt;
import kotlin.jvm.functions.Function1;

/** FocusPropertiesKt and FocusChangedModifierKt in one class. */
public final class FocusModifiers {
    private FocusModifiers() {
    }

    /** {@code focusProperties(scope)}; the block receives the FocusProperties. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Modifier focusProperties(Modifier modifier, Function1 scope) {
        return FocusPropertiesKt.focusProperties(modifier, scope);
    }

    /** {@code onFocusChanged(onFocusChanged)}; the block receives the FocusState. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Modifier onFocusChanged(Modifier modifier, Function1 onFocusChanged) {
        return FocusChangedModifierKt.onFocusChanged(modifier, onFocusChanged);
    }
}
