package app.wallpaper;

import aerial.guard.ItemAction;
import aerial.guard.ViewModelState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Both variants behave the same: the selection is updated first, then the string goes to onSelect.
 * Swapping that order changes what onSelect observes.
 */
public final class SelectionNotifier implements Function1 {
    public final int variant;
    public final Function1 onSelect;
    public final ItemAction selection;
    public final ViewModelState viewModel;

    public SelectionNotifier(Function1 function1, ViewModelState viewModelState, ItemAction itemAction, int i) {
        this.variant = i;
        this.onSelect = function1;
        this.viewModel = viewModelState;
        this.selection = itemAction;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                HomeScreenKt.updateSelection(this.viewModel, this.selection);
                this.onSelect.invoke(str);
                break;
            default:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "it");
                HomeScreenKt.updateSelection(this.viewModel, this.selection);
                this.onSelect.invoke(str2);
                break;
        }
        return Unit.INSTANCE;
    }
}
