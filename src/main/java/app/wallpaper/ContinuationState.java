/*
 * Saved state for resuming WallpaperUtils.extractFrame: invokeSuspend records the resumed value,
 * sets the high bit of label and calls extractFrame again with this object and zero, false or null
 * for every other argument.
 */
package app.wallpaper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public int label;
    public Object result;
    public long resumeIndex;
    public boolean flag;

    public ContinuationState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return WallpaperUtils.extractFrame(null, null, 0L, 0, 0, false, this);
    }
}
