/*
 * State holder for a suspended FramePreloader.loadFrame call, keeping two names, two timestamps,
 * the last result and state bits between resumptions. On resume it sets the sign bit of stateBits
 * and calls loadFrame again, passing itself with null and zero arguments.
 */
package app.wallpaper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public String cityName;
    public String provinceName;
    public long startTime;
    public long endTime;
    public Object result;
    public int stateBits;
    public final FramePreloader owner;

    public FetchContinuation(FramePreloader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    // Re-enters the suspended call with the delivered result.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.loadFrame(null, null, 0L, this);
    }
}
