/*
 * Coroutine body that installs lower and upper bounds on a RangeState. If the state is not yet
 * initialized, it also rewrites the owner's value from state.compute when that result differs.
 * invoke builds a fresh copy through create and runs invokeSuspend once, and the body has no
 * suspension point, so it finishes within that call.
 */
package app.wallpaper;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import motion.Checks;
import motion.Point;
import motion.RangeBounds;
import motion.RangeState;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class RangeBoundsUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RangeState range;
    public final float startValue;

    public RangeBoundsUpdater(
            RangeState range,
            float startValue,
            Continuation continuation) {
        super(2, continuation);
        this.range = range;
        this.startValue = startValue;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        CoroutineScope scope = (CoroutineScope) object;
        Continuation continuation = (Continuation) object2;

        RangeBoundsUpdater updater = (RangeBoundsUpdater) create(scope, continuation);

        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded, and Unit is returned directly.
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Continuation create(Object object, Continuation continuation) {
        return new RangeBoundsUpdater(
                this.range,
                this.startValue,
                continuation);
    }

    @Override
    public Object invokeSuspend(Object object) {
        kotlin.ResultKt.throwOnFailure(object);

        RangeState state = this.range;

        Float zero = Float.valueOf(0.0F);
        Float start = Float.valueOf(this.startValue);

        RangeBounds bounds = state.bounds;
        // Bounds are looked up by boxed Float keys: 0 for the lower bound and startValue for the
        // upper, each falling back to the state's default. Float.equals tells 0.0 and -0.0 apart,
        // so a key stored as -0.0 is not found by this lookup.
        Point lower = (Point) bounds.map.get(zero);
        if (lower == null) {
            lower = state.defaultLower;
        }

        Point upper = (Point) bounds.map.get(start);
        if (upper == null) {
            upper = state.defaultUpper;
        }

        int size = lower.size();
        for (int i = 0; i < size; i++) {
            // The check is written as a negated <=, so a NaN on either side also fails.
            if (!(lower.get(i) <= upper.get(i))) {
                Checks.fail(
                        "Lower bound must be no greater than upper bound on *all* dimensions."
                                + " The provided lower bound: "
                                + lower
                                + " is greater than upper bound "
                                + upper
                                + " on index "
                                + i);
            }
        }

        state.lowerBound = lower;
        state.upperBound = upper;

        // The value is recomputed only before initialization, and owner.valueState is written only
        // when the result differs from current.
        if (!((Boolean) state.initialized.getValue()).booleanValue()) {
            Object newValue = state.compute(state.current());
            if (!Intrinsics.areEqual(newValue, state.current())) {
                state.owner.valueState.setValue(newValue);
            }
        }

        return Unit.INSTANCE;
    }
}
