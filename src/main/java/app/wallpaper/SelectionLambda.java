/*
 * Single-argument home-screen callbacks into ViewModelState, one per variant from 0 to 6, with any
 * higher number acting like 6. Variant 0 stages a pending action, text and id. Variants 1 to 4
 * first sync the selection with HomeScreenKt.updateSelection, then add a folder key, open details,
 * start a KeyLoader or set defaults. Variants 5 and 6 handle a key or id before syncing, and every
 * variant throws on a null argument.
 */
package app.wallpaper;

import aerial.guard.EmptyState;
import aerial.guard.IdAction;
import aerial.guard.ItemAction;
import aerial.guard.KeyLoader;
import aerial.guard.ViewModelState;
import androidx.lifecycle.ViewModelKt;
import app.aerial.AppInfo;
import app.aerial.FolderSelection;
import settings.FeatureFlags;
import diagnostics.ItemDetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public final class SelectionLambda implements Function1 {
    public final int variant;
    public final ItemAction selection;
    public final ViewModelState viewModel;

    public SelectionLambda(ViewModelState viewModel, ItemAction selection, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object arg) {
        String selectedId;
        switch (this.variant) {
            // Without a selection, selectedId is null and the pending action becomes EmptyState
            // instead of an IdAction.
            case 0:
                String text = (String) arg;
                Intrinsics.checkNotNullParameter(text, "it");
                ItemAction itemAction = this.selection;
                if (itemAction != null) {
                    selectedId = itemAction.id;
                } else {
                    selectedId = null;
                }
                ViewModelState viewModelState = this.viewModel;
                viewModelState.getClass();
                Object action = selectedId != null ? new IdAction(selectedId) : EmptyState.INSTANCE;
                viewModelState.pendingAction.setValue(action);
                viewModelState.pendingText.setValue(text);
                viewModelState.pendingId.setValue(selectedId);
                break;
            // SetsKt.plus yields a new set, so adding a key already present changes nothing before
            // the save and refresh.
            case 1:
                String key = (String) arg;
                Intrinsics.checkNotNullParameter(key, "key");
                HomeScreenKt.updateSelection(this.viewModel, this.selection);
                FolderSelection folderSelection = this.viewModel.folderSelection;
                folderSelection.getClass();
                folderSelection.keys = kotlin.collections.SetsKt.plus((Set) folderSelection.keys, key);
                folderSelection.save();
                this.viewModel.refresh();
                break;
            // Only an app found with non-null details opens them; an unknown key or an app without
            // details does nothing past the selection update.
            case 2:
                String detailsKey = (String) arg;
                Intrinsics.checkNotNullParameter(detailsKey, "key");
                HomeScreenKt.updateSelection(this.viewModel, this.selection);
                AppInfo appInfo = this.viewModel.findApp(detailsKey);
                ItemDetails itemDetails = appInfo != null ? appInfo.details : null;
                if (itemDetails != null) {
                    this.viewModel.openDetails(itemDetails, false);
                }
                break;
            // KeyLoader is launched in the view model's scope with the key.
            case 3:
                String loadKey = (String) arg;
                Intrinsics.checkNotNullParameter(loadKey, "key");
                HomeScreenKt.updateSelection(this.viewModel, this.selection);
                coroutines.CoroutineLaunch.launch(ViewModelKt.getViewModelScope(this.viewModel), null, new KeyLoader(loadKey, null, 0), 3);
                break;
            // Three outcomes: an app with details sets the second default, an app without details
            // sets the first, and an unknown key sets nothing. A value equal to the built-in one
            // is passed as null.
            case 4:
                String defaultKey = (String) arg;
                Intrinsics.checkNotNullParameter(defaultKey, "key");
                HomeScreenKt.updateSelection(this.viewModel, this.selection);
                AppInfo appInfo2 = this.viewModel.findApp(defaultKey);
                ItemDetails itemDetails2 = appInfo2 != null ? appInfo2.details : null;
                if (itemDetails2 != null) {
                    String detailsId = itemDetails2.id;
                    // the default value is stored as null
                    ViewModelState.setDefaults(this.viewModel, null, Intrinsics.areEqual(detailsId, FeatureFlags.bootInput()) ? null : detailsId, 1);
                } else if (appInfo2 != null) {
                    ViewModelState.setDefaults(this.viewModel, defaultKey.equals(FeatureFlags.defaultKey()) ? null : defaultKey, null, 2);
                }
                break;
            // The key is handled before the selection sync, the reverse of cases 1 to 4.
            case 5:
                String handledKey = (String) arg;
                Intrinsics.checkNotNullParameter(handledKey, "key");
                this.viewModel.handleKey(handledKey);
                HomeScreenKt.updateSelection(this.viewModel, this.selection);
                break;
            // As in case 5, the id is handled first; variant 6 and any higher number arrive here.
            default:
                String id = (String) arg;
                Intrinsics.checkNotNullParameter(id, "id");
                this.viewModel.handleId(id);
                HomeScreenKt.updateSelection(this.viewModel, this.selection);
                break;
        }
        return Unit.INSTANCE;
    }
}
