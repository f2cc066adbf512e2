/*
 * The continuation frame for the suspending ViewModelState.loadState. When resumed, it stores the
 * incoming result and calls loadState again with this same frame, whose label and result fields
 * carry the progress between calls.
 */
package aerial.guard;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final ViewModelState viewModel;

    public ResumableContinuation(ViewModelState viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Marks the call as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadState(this);
    }
}
