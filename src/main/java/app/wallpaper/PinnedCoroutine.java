/*
 * One SuspendLambda class serves four small coroutine bodies, picked by variant: 0 resets two
 * boolean states and an int state, 1 calls a Function1 with a key when a flag is true, 2 reports a
 * key and its pinned flag, 3 passes two strings on. Each constructor stores its arguments under
 * store, key and value in its own order, create rebuilds a copy from them, and invoke runs that
 * copy straight through.
 */
package app.wallpaper;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.theme.Dimens;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.io.Serializable;
import java.util.LinkedHashMap;

public final class PinnedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final Object key;
    public final Object value;
    public final Object store;

    /**
     * Variant 0: store and value are the boolean states, key the int state.
     */
    public PinnedCoroutine(MutableState mutableState, MutableIntState stateHolder, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.variant = 0;
        this.store = mutableState;
        this.key = stateHolder;
        this.value = mutableState2;
    }

    /**
     * Variant 1: value is the callback, key the string passed to it, store the enabled flag.
     */
    public PinnedCoroutine(Function1 function1, String str, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.variant = 1;
        this.value = function1;
        this.key = str;
        this.store = mutableState;
    }

    /**
     * Used for variants 2 and 3; key is the LinkedHashMap for 2 and a second String for 3, so
     * create must cast it to match.
     */
    public PinnedCoroutine(Function2 function2, String str, Serializable serializable, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.store = function2;
        this.value = str;
        this.key = serializable;
    }

    /**
     * All three branches do the same: build a fresh instance for this continuation, run its body
     * with Unit and return Unit, ignoring what invokeSuspend returns.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.variant) {
            case 0: {
                PinnedCoroutine pinnedCoroutine = (PinnedCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                pinnedCoroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                PinnedCoroutine pinnedCoroutine2 = (PinnedCoroutine) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                pinnedCoroutine2.invokeSuspend(unit2);
                return unit2;
            }
            case 2:
            default: {
                PinnedCoroutine pinnedCoroutine3 = (PinnedCoroutine) create(coroutineScope, continuation);
                Unit unit3 = Unit.INSTANCE;
                pinnedCoroutine3.invokeSuspend(unit3);
                return unit3;
            }
        }
    }

    /**
     * Each case feeds the fields back to the constructor that set them, so a copy keeps the
     * variant and its field layout.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new PinnedCoroutine((MutableState) this.store, (MutableIntState) this.key, (MutableState) this.value, continuation);
            case 1:
                return new PinnedCoroutine((Function1) this.value, (String) this.key, (MutableState) this.store, continuation);
            case 2:
                return new PinnedCoroutine((Function2) this.store, (String) this.value, (LinkedHashMap) this.key, continuation, 2);
            default:
                return new PinnedCoroutine((Function2) this.store, (String) this.value, (String) this.key, continuation, 3);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.value;
        Object obj3 = this.key;
        Object obj4 = this.store;
        int i = this.variant;
        switch (i) {
            // Clears both flags and sets the counter to 0, writing the same FALSE instance to both
            // states.
            case 0:
                ResultKt.throwOnFailure(obj);
                MutableState mutableState = (MutableState) obj4;
                Boolean bool = Boolean.FALSE;
                mutableState.setValue(bool);
                ((MutableIntState) obj3).setIntValue(0);
                ((MutableState) obj2).setValue(bool);
                return unit;
            // Nothing is called while the flag is false.
            case 1:
                ResultKt.throwOnFailure(obj);
                MutableState enabledState = (MutableState) obj4;
                float padding = Dimens.padding;
                if (((Boolean) enabledState.getValue()).booleanValue()) {
                    ((Function1) obj2).invoke((String) obj3);
                }
                return unit;
            // The flag is true only when the map holds exactly the string "1" under "pinned"; a
            // missing entry gives null and so false.
            case 2:
                ResultKt.throwOnFailure(obj);
                ((Function2) obj4).invoke((String) obj2, Intrinsics.areEqual(((LinkedHashMap) obj3).get("pinned"), "1"));
                return unit;
        }
        // Variant 3, and any other number, lands here.
        ResultKt.throwOnFailure(obj);
        ((Function2) obj4).invoke((String) obj2, (String) obj3);
        return unit;
    }
}
