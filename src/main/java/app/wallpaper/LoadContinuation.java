/*
 * Keeps the result and state bits of a suspended FramePreloader.preloadFirst call. On resume it
 * sets the sign bit of stateBits and calls preloadFirst again with itself and null or zero
 * arguments.
 */
package app.wallpaper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public final FramePreloader owner;

    public LoadContinuation(FramePreloader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    // Re-enters the suspended call with the delivered result.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.preloadFirst(null, null, 0L, this);
    }
}
