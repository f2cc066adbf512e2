/*
 * Forwards a string from the UI to onSelect after syncing the view model's selection through
 * HomeScreenKt.updateSelection.
 */
package app.wallpaper;

import aerial.guard.ItemAction;
import aerial.guard.ViewModelState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionNotifier implements Function1 {
    public final int variant;
    public final Function1 onSelect;
    public final ItemAction selection;
    public final ViewModelState viewModel;

    public SelectionNotifier(Function1 onSelect, ViewModelState viewModel, ItemAction selection, int variant) {
        this.variant = variant;
        this.onSelect = onSelect;
        this.viewModel = viewModel;
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.variant) {
            case 0:
                String text = (String) arg;
                Intrinsics.checkNotNullParameter(text, "it");
                HomeScreenKt.updateSelection(this.viewModel, this.selection);
                this.onSelect.invoke(text);
                break;
            default:
                String value = (String) arg;
                Intrinsics.checkNotNullParameter(value, "it");
                HomeScreenKt.updateSelection(this.viewModel, this.selection);
                this.onSelect.invoke(value);
                break;
        }
        return Unit.INSTANCE;
    }
}
