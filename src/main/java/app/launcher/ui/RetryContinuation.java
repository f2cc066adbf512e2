/*
 * Resumes a suspended RetryOwner.retry call: it stores the result and re-enters retry with this
 * continuation.
 */
package app.launcher.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RetryOwner owner;

    public RetryContinuation(RetryOwner retryOwner, ContinuationImpl completion) {
        super(completion);
        this.owner = retryOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, the coroutine convention for marking a resumed call, before
        // re-entering retry.
        this.label |= Integer.MIN_VALUE;
        return this.owner.retry(null, null, this);
    }
}
