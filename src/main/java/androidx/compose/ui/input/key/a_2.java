package androidx.compose.ui.input.key;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/** KeyInputModifierKt under the name R8 gave it. */
public final class a_2 {
    private a_2() {
    }

    /** {@code onKeyEvent(onKeyEvent)}; the block receives the KeyEvent and returns whether it consumed it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Modifier a(Modifier modifier, Function1 onKeyEvent) {
        return KeyInputModifierKt.onKeyEvent(modifier, onKeyEvent);
    }
}
