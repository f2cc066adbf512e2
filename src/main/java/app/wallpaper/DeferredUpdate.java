/*
 * Wraps a call to StateMachine.run as a no-argument function, capturing the key, four mutable
 * states, a holder and a callback. Every invoke repeats the same call with the same captured
 * objects and returns Unit.
 */
package app.wallpaper;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredUpdate implements Function0 {
    public final char key;
    public final MutableState firstState;
    public final StateHolder holder;
    public final Function0 callback;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;

    public DeferredUpdate(char key, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, StateHolder holder, Function0 callback) {
        this.key = key;
        this.firstState = firstState;
        this.holder = holder;
        this.callback = callback;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
    }

    @Override
    public final Object invoke() {
        // Arguments follow the constructor's order (first to fourth state, then holder and
        // callback), not the order in which the fields are declared.
        StateMachine.run(this.key, this.firstState, this.secondState, this.thirdState, this.fourthState, this.holder, this.callback);
        return Unit.INSTANCE;
    }
}
