package app.wallpaper;

import aerial.guard.EmptyState;
import aerial.guard.IdAction;
import aerial.guard.ItemAction;
import aerial.guard.KeyLoader;
import aerial.guard.ViewModelState;
import androidx.lifecycle.ViewModelKt;
import app.aerial2.AppInfo;
import app.aerial2.FolderSelection;
import settings.FeatureFlags;
import diagnostics.ItemDetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

/**
 * String callbacks for the home screen, picked by variant. Variants 5 and default run their
 * handler before updateSelection; 1 to 4 call updateSelection first; 0 never calls it.
 */
public final class SelectionLambda implements Function1 {
    public final int variant;
    public final ItemAction selection;
    public final ViewModelState viewModel;

    public SelectionLambda(ViewModelState viewModelState, ItemAction itemAction, int i) {
        this.variant = i;
        this.viewModel = viewModelState;
        this.selection = itemAction;
    }

    @Override
    public final Object invoke(Object obj) {
        String str;
        switch (this.variant) {
            case 0:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "it");
                ItemAction itemAction = this.selection;
                if (itemAction != null) {
                    str = itemAction.id;
                } else {
                    str = null;
                }
                ViewModelState viewModelState = this.viewModel;
                viewModelState.getClass();
                // Without a selection id, EmptyState is stored and pendingId becomes null.
                Object action = str != null ? new IdAction(str) : EmptyState.INSTANCE;
                viewModelState.pendingAction.setValue(action);
                viewModelState.pendingText.setValue(str2);
                viewModelState.pendingId.setValue(str);
                break;
            case 1:
                String str3 = (String) obj;
                Intrinsics.checkNotNullParameter(str3, "key");
                HomeScreenKt.updateSelection(this.viewModel, this.selection);
                FolderSelection folderSelection = this.viewModel.folderSelection;
                folderSelection.getClass();
                // The new key set is saved before refresh runs.
                folderSelection.keys = U2.E_2.c0((Set) folderSelection.keys, str3);
                folderSelection.save();
                this.viewModel.refresh();
                break;
            case 2:
                String str4 = (String) obj;
                Intrinsics.checkNotNullParameter(str4, "key");
                HomeScreenKt.updateSelection(this.viewModel, this.selection);
                // An unknown key, or an app without details, opens nothing.
                AppInfo appInfo = this.viewModel.findApp(str4);
                ItemDetails itemDetails = appInfo != null ? appInfo.details : null;
                if (itemDetails != null) {
                    this.viewModel.openDetails(itemDetails, false);
                }
                break;
            case 3:
                String str5 = (String) obj;
                Intrinsics.checkNotNullParameter(str5, "key");
                HomeScreenKt.updateSelection(this.viewModel, this.selection);
                // Runs in the view model's scope, so the load is cancelled when the view model is
                // cleared.
                t3.C_2.q(ViewModelKt.getViewModelScope(this.viewModel), null, new KeyLoader(str5, null, 0), 3);
                break;
            case 4:
                String str6 = (String) obj;
                Intrinsics.checkNotNullParameter(str6, "key");
                HomeScreenKt.updateSelection(this.viewModel, this.selection);
                AppInfo appInfo2 = this.viewModel.findApp(str6);
                ItemDetails itemDetails2 = appInfo2 != null ? appInfo2.details : null;
                // An app with details stores its details id; an app without stores its key. An
                // unknown key changes nothing.
                if (itemDetails2 != null) {
                    ViewModelState viewModelState2 = this.viewModel;
                    String str7 = itemDetails2.id;
                    FeatureFlags featureFlags = FeatureFlags.INSTANCE;
                    // the default value is stored as null
                    ViewModelState.setDefaults(viewModelState2, null, Intrinsics.areEqual(str7, FeatureFlags.bootInput()) ? null : str7, 1);
                } else if (appInfo2 != null) {
                    ViewModelState viewModelState3 = this.viewModel;
                    FeatureFlags featureFlags2 = FeatureFlags.INSTANCE;
                    ViewModelState.setDefaults(viewModelState3, str6.equals(FeatureFlags.defaultKey()) ? null : str6, null, 2);
                }
                break;
            case 5:
                String str8 = (String) obj;
                Intrinsics.checkNotNullParameter(str8, "key");
                // The key is handled before the selection is updated.
                this.viewModel.handleKey(str8);
                HomeScreenKt.updateSelection(this.viewModel, this.selection);
                break;
            default:
                String str9 = (String) obj;
                Intrinsics.checkNotNullParameter(str9, "id");
                this.viewModel.handleId(str9);
                HomeScreenKt.updateSelection(this.viewModel, this.selection);
                break;
        }
        return Unit.INSTANCE;
    }
}
