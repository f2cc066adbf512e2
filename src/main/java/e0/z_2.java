package e0;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

/** Static holder for the pointer-input modifier under the name the app's code uses. */
public final class z_2 {
    private z_2() {}

    /** Modifier.pointerInput(key, handler): the handler restarts whenever key changes. */
    public static Modifier a(Modifier modifier, Object key, PointerInputEventHandler handler) {
        return SuspendingPointerInputFilterKt.pointerInput(modifier, key, handler);
    }
}
