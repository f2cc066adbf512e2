/*
 * Holds the state of ResumeDelegate.resume across a suspension: when it is resumed, invokeSuspend
 * stores the result and re-enters resume with this continuation as its last argument.
 */
package app.wallpaper;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContextResumeContinuation extends ContinuationImpl {
    public Context context;
    public String name;
    public long startMillis;
    public long endMillis;
    public Object result;
    public int label;
    public final ResumeDelegate owner;

    public ContextResumeContinuation(ResumeDelegate resumeDelegate, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = resumeDelegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // null and 0L fill resume's other parameters, while this continuation carries the stored
        // result and label.
        return this.owner.resume(null, 0L, this);
    }
}
