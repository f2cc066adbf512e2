/*
 * Two-argument home-screen callbacks into ViewModelState: variant 0 assigns a folder kind to an
 * input, and variant 1 or any higher number renames an item. Both sync the selection through
 * HomeScreenKt.updateSelection.
 */
package app.wallpaper;


import aerial.guard.ItemAction;
import aerial.guard.ViewModelState;
import app.aerial.FolderInfo;
import app.aerial.FolderKind;
import app.aerial.FolderLookup;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelLambda implements Function2 {
    public final int variant;
    public final ItemAction selection;
    public final ViewModelState viewModel;

    public ViewModelLambda(ViewModelState viewModel, ItemAction selection, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object arg, Object arg2) {
        switch (this.variant) {
            case 0:
                // The device page hands the input's details; its kind is kept by the details package.
                String id = ((diagnostics.ItemDetails) arg).packageName;
                // A null kind passes null to FolderLookup.set instead of a FolderInfo.
                FolderKind folderKind = (FolderKind) arg2;
                // A null details argument fails earlier, at the packageName read, before this
                // check.
                Intrinsics.checkNotNullParameter(id, "id");
                HomeScreenKt.updateSelection(this.viewModel, this.selection);
                FolderLookup.set(id, folderKind != null ? new FolderInfo(folderKind, null) : null);
                break;
            // Rename runs before the selection sync; a null id or name throws before either.
            default:
                String renamedId = (String) arg;
                String name = (String) arg2;
                Intrinsics.checkNotNullParameter(renamedId, "id");
                Intrinsics.checkNotNullParameter(name, "name");
                this.viewModel.rename(renamedId, name);
                HomeScreenKt.updateSelection(this.viewModel, this.selection);
                break;
        }
        return Unit.INSTANCE;
    }
}
