package o;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** TapGestureDetectorKt as the app calls it (R8 dropped onPress, which is always defaulted). */
public final class z0_2 {
    private z0_2() {
    }

    /**
     * {@code detectTapGestures(onDoubleTap, onLongPress, onTap = onTap)}; the bits of mask leave onDoubleTap (1),
     * onLongPress (2) and onPress (4) at their defaults.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object d(PointerInputScope scope, Function1 onDoubleTap, Function1 onLongPress, Function1 onTap,
            Continuation continuation, int mask) {
        return TapGestureDetectorKt.detectTapGestures$default(scope, onDoubleTap, onLongPress, null, onTap, continuation,
                mask | 4, null);
    }
}
