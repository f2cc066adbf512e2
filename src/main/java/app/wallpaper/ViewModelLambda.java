package app.wallpaper;

import androidx.compose.runtime.MutableState;

import aerial.guard.ItemAction;
import aerial.guard.ViewModelState;
import app.aerial2.FolderInfo;
import app.aerial2.FolderKind;
import app.aerial2.FolderLookup;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Two-argument callbacks. Variant 0 updates the selection and then sets the folder lookup; the
 * default renames first and updates the selection after.
 */
public final class ViewModelLambda implements Function2 {
    public final int variant;
    public final ItemAction selection;
    public final ViewModelState viewModel;

    public ViewModelLambda(ViewModelState viewModelState, ItemAction itemAction, int i) {
        this.variant = i;
        this.viewModel = viewModelState;
        this.selection = itemAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The device page hands the input's details; its kind is kept by the details package.
                String str = ((diagnostics.ItemDetails) obj).packageName;
                FolderKind folderKind = (FolderKind) obj2;
                Intrinsics.checkNotNullParameter(str, "id");
                HomeScreenKt.updateSelection(this.viewModel, this.selection);
                MutableState stateHolder = FolderLookup.store;
                // A null kind stores null rather than an empty FolderInfo.
                FolderLookup.set(str, folderKind != null ? new FolderInfo(folderKind, null) : null);
                break;
            default:
                String str2 = (String) obj;
                String str3 = (String) obj2;
                Intrinsics.checkNotNullParameter(str2, "id");
                Intrinsics.checkNotNullParameter(str3, "name");
                this.viewModel.rename(str2, str3);
                HomeScreenKt.updateSelection(this.viewModel, this.selection);
                break;
        }
        return Unit.INSTANCE;
    }
}
