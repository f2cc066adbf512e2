/*
 * Builds state results whose behaviour is fixed by the constructor used: the Function1 constructor
 * stores a LazyState, and the Function0 constructor stores the default sentinel as owner.
 */
package app.aerial;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


/**
 * Kind 0 wraps a handler in a lazily created state; kind 1 uses the default owner.
 */
public final class StateNode extends StateBase {
    public final int kind;
    public final Object state;

    public StateNode(Function0 callback) {
        super(callback);
        kind = 1;
        state = EmptySentinel.DEFAULT;
    }

    @Override
    public final StateResult invoke(Object value) {
        switch (kind) {
            case 0: {
                // Both kinds flag whether the value is null, but only kind 1 passes its stored
                // state as owner.
                return new StateResult(this, value, value == null, null, true);
            }
            default: {
                return new StateResult(this, value, value == null, (StateOwner) state, true);
            }
        }
    }

    @Override
    public StateInit createState() {
        switch (kind) {
            case 0: {
                // Hands back the single LazyState made in the constructor on every call.
                return (LazyState) state;
            }
            default: {
                return super.createState();
            }
        }
    }

    public StateNode(Function1 function) {
        super(new InitState(0));
        // Kind and state are final, so the branch taken never changes afterwards.
        kind = 0;
        state = new LazyState(function);
    }
}
