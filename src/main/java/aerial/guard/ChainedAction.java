/*
 * A Function0 that sets the view model's screen to ReadyState and only then runs next, so the
 * screen is already ready when next starts. All three branches behave the same; kind only chooses
 * which branch runs.
 */
package aerial.guard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChainedAction implements Function0 {

    public final int kind;

    public final ViewModelState viewModel;

    public final Function0 next;

    public ChainedAction(ViewModelState viewModel, Function0 next, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.next = next;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ViewModelState viewModel = this.viewModel;
        switch (kind) {
            case 0:
                viewModel.screen.setValue(ReadyState.INSTANCE);
                this.next.invoke();
                return unit;
            case 1:
                viewModel.screen.setValue(ReadyState.INSTANCE);
                this.next.invoke();
                return unit;
            default:
                viewModel.screen.setValue(ReadyState.INSTANCE);
                this.next.invoke();
                return unit;
        }
    }
}
