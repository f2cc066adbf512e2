/*
 * A stateless pointer-input handler, shared through INSTANCE, that runs tap detection with an
 * AppListMapper(21) as its callback.
 */
package app.wallpaper;

import aerial.guard.AppListMapper;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TapHandler implements PointerInputEventHandler {
    public static final TapHandler INSTANCE = new TapHandler();

    public TapHandler() {
    }

    @Override
    public final Object invoke(androidx.compose.ui.input.pointer.PointerInputScope scope, Continuation continuation) {
        Object outcome = input.TapGestures.detectTapGestures(scope, null, null, new AppListMapper(21), continuation, 7);
        // The suspension marker is passed through while detection waits; any finished result
        // becomes Unit.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
    }
}
