/*
 * A coroutine body that asks the given FocusRequester for focus when clearOnExit is set, ignoring
 * any error that raises, and otherwise does nothing. invoke first calls create for a fresh copy
 * bound to the scope, then runs invokeSuspend once, and the body never suspends.
 */
package app.wallpaper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.focus.FocusRequester;

public final class ReleaseJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $clearOnExit;
    public final FocusRequester $cache;
    public Object L$0;

    public ReleaseJob(boolean clearOnExit, FocusRequester cache, Continuation completion) {
        super(2, completion);
        this.$clearOnExit = clearOnExit;
        this.$cache = cache;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        ReleaseJob releaseJob = (ReleaseJob) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // Because the body cannot suspend, the result of invokeSuspend is dropped and Unit is
        // returned directly.
        releaseJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ReleaseJob releaseJob = new ReleaseJob(this.$clearOnExit, this.$cache, completion);
        releaseJob.L$0 = value;
        return releaseJob;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        util.ResultAndThreadCalls.throwOnFailure($result);
        if (this.$clearOnExit) {
            try {
                focus.FocusRequests.requestFocus(this.$cache);
            } catch (Throwable error) {
                // The failure value is discarded, so a focus request that throws neither cancels
                // the coroutine nor reaches its caller.
                util.ResultAndThreadCalls.createFailure(error);
            }
        }
        return Unit.INSTANCE;
    }
}
