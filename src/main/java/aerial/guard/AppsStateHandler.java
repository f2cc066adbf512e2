/*
 * Handles five callbacks on a shared ViewModelState, picked by kind. Kind 0 builds the set of app
 * keys to show from the installed set and the store's order. The other kinds act on a single
 * input: they open a lock dialog around a follow-up action, hide an app, switch a mode on or off,
 * or start or remove a lock. The action kinds write through viewModel.dialog, the app store or
 * runProtected and return Unit. Only kind 0 returns a computed value, the built set.
 */
package aerial.guard;

import kotlin.collections.SetsKt;
import listops.CollectionOps;
import prefs.KidsMode;
import screens.LockAction;
import screens.LockMode;
import storage.AppStore;
import app.aerial.FolderRef;
import text.StringExtensions;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AppsStateHandler implements Function1 {
    public final int kind;
    public final ViewModelState viewModel;

    public AppsStateHandler(ViewModelState viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        // In kind 0 this counts entries of the order list that were taken, not keys added to the
        // set; a folder adds several keys but counts once.
        int count = 0;
        kotlin.Unit unit = Unit.INSTANCE;
        ViewModelState viewModel = this.viewModel;
        switch (kind) {
            case 0:
                {
                    Set installed = (Set) value;
                    AppStore store = viewModel.appStore;
                    Set shown = SetsKt.createSetBuilder();
                    // Collects at most 13 entries; a folder contributes up to 9 of its installed apps.
                    for (Iterator iterator = ((List) store.order).iterator(); iterator.hasNext();) {
                        String key = (String) iterator.next();
                        // The limit is tested before each key is used, and only counted entries
                        // move it. Hidden keys, empty folders and dropped keys do not use up any
                        // of the 13 places.
                        if (count >= 13) {
                            break;
                        }
                        if (!((Set) store.hidden).contains(key)) {
                            FolderRef folder = store.findFolder(key);
                            if (folder != null) {
                                Iterable apps = folder.apps;
                                ArrayList list = new ArrayList<>();
                                for (Object app : apps) {
                                    String appKey = (String) app;
                                    // A folder member is kept only if it is neither hidden itself
                                    // nor missing from the installed set, so a folder that is not
                                    // hidden can still end up with nothing to show.
                                    if (!((Set) store.hidden).contains(appKey) && installed.contains(appKey)) {
                                        list.add(app);
                                    }
                                }
                                // An empty folder is skipped without counting, which leaves its
                                // place for a later entry.
                                if (list.isEmpty()) {
                                    continue;
                                }
                                // A folder with, say, 12 visible installed apps adds at most 9
                                // keys yet uses only one of the 13 places.
                                shown.addAll(CollectionOps.take(9, list));
                            } else if (installed.contains(key)) {
                                shown.add(key);
                            } else if (!StringExtensions.startsWith(key, "input:")) {
                                continue;
                            }
                            count++;
                        }
                    }
                    return SetsKt.build(shown);
                }
            case 1:
                {
                    Function0 next = (Function0) value;
                    // next is not run here; it goes into the ThenAction that the Verify lock
                    // dialog holds.
                    ThenAction action = new ThenAction(viewModel, next, 2);
                    LockMode mode = LockMode.Verify;
                    LockDialog dialog = new LockDialog(mode, action);
                    viewModel.dialog.setValue(dialog);
                    return unit;
                }
            case 2:
                {
                    String key = (String) value;
                    AppStore store = viewModel.appStore;
                    // The hidden set is replaced by a new set that includes the key. The save and
                    // refresh both happen before visibleApps is read below.
                    store.hidden = SetsKt.plus((Set) store.hidden, key);
                    store.save();
                    viewModel.refresh();
                    // When hiding leaves no visible apps, a dialog for the hidden-apps page opens.
                    if (((List) viewModel.visibleApps.getValue()).isEmpty()) {
                        Page page = Page.HiddenApps;
                        PageDialog dialog = new PageDialog(page);
                        viewModel.dialog.setValue(dialog);
                    }
                    return unit;
                }
            case 3:
                {
                    boolean enable = (Boolean) value;
                    // A request equal to the current state does nothing. Turning the mode on is
                    // immediate, while turning it off only happens through runProtected.
                    if (enable != ((Boolean) KidsMode.enabledState.getValue()).booleanValue()) {
                        if (enable) {
                            KidsMode.setEnabled(true);
                        } else {
                            viewModel.runProtected(new ViewModelAction(viewModel, 27));
                        }
                    }
                    return unit;
                }
            default:
                // true opens a lock dialog in Create mode with LockAction 1; false runs LockAction
                // 0 through runProtected instead of opening a dialog.
                if ((Boolean) value) {
                    LockAction action = new LockAction(viewModel, 1);
                    LockMode mode = LockMode.Create;
                    LockDialog dialog = new LockDialog(mode, action);
                    viewModel.dialog.setValue(dialog);
                } else {
                    viewModel.runProtected(new LockAction(viewModel, 0));
                }
                return unit;
        }
    }
}
