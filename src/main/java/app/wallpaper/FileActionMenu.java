/*
 * Draws the action menu for one app item inside an AnimatedVisibility scope. invoke emits a single
 * scrollable column node, a title text, and then a run of GlyphButton rows picked by the MenuMode
 * in modeState. Ordinal 0 is the main page, and 1, 2 and 3 list folder targets, folder names and
 * folder kinds. Some main-page buttons capture modeState in a ChevronLambda, show a "›" marker,
 * and use the same string resource as one sub-page title. Each click callback is cached through
 * rememberedValue and rebuilt only when a captured input reports a change. Each page hands
 * focusRequester to its first button.
 */
package app.wallpaper;

import android.content.Context;

import modifiers.DpModifiers;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.animation.AnimatedVisibilityScope;
import animation.AnimatedVisibilityOps;
import app.aerial.BoundClickLambda;
import app.aerial.ClickHandler;
import app.aerial.ComposeNodes;
import app.aerial.ComposeValue;
import app.aerial.Composer;
import app.aerial.ComposerEmpty;
import app.aerial.EmptySentinel;
import androidx.compose.runtime.MutableState;
import app.aerial.AppInfo;
import app.aerial.FolderInfo;
import app.aerial.FolderKind;
import app.aerial.FolderLookup;
import app.aerial.FolderRef;
import app.coroutines.ChevronLambda;
import app.coroutines.PanelStyle;
import layout.Arrangement;
import layout.ColumnPolicies;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.collections.ArraysKt;
import collections.CollectionFunctions;
import settings.FeatureFlags;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import diagnostics.ItemDetails;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.internal.Intrinsics;
import launcher.LauncherIntents;
import kotlin.collections.CollectionsKt;
import modifiers.ModifierUtils;
import node.NodeSetter;
import node.UiNodes;
import androidx.compose.ui.node.ComposeUiNode;
import theme.IconKind;
import theme.Icons;
import ui.Alignment;
import androidx.compose.ui.Modifier;
import ui.Padding;
import androidx.compose.foundation.ScrollState;
import text.TextHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Content of the item action menu; the page shown follows the current {@link MenuMode}.
 */
public final class FileActionMenu implements Function3 {
    /**
     * Passed to TextHelper.scrollable, so the menu column scrolls with this state.
     */
    public final ScrollState scrollState;
    public final AppInfo item;
    /**
     * A non-null value switches the main page to its in-folder layout. In mode 2 it also marks
     * which folder name is current.
     */
    public final FolderRef currentFolder;
    public final Function1 onMoveClick;
    public final FocusRequester focusRequester;
    /**
     * Holds the MenuMode. invoke reads it twice, once for the title and once for the body, and
     * ChevronLambda instances capture it.
     */
    public final MutableState modeState;
    public final Function1 onRenameClick;
    /**
     * Read only on the main page, and only when currentFolder is null.
     */
    public final boolean showSecondary;
    public final Function1 onSecondaryClick;
    public final boolean hasPhotoAction;
    /**
     * Adds the photo button on the main page, in both the details and no-details layouts.
     */
    public final Function1 onPhotoClick;
    public final Function1 onHideClick;
    public final Function1 onEditClick;
    public final Function1 onInfoClick;
    public final Function1 onPowerClick;
    public final Function1 onTrashClick;
    /**
     * Used twice in mode 1: in a ClickHandler for the new-folder button and in a BoundClickLambda
     * for each existing target folder.
     */
    public final Function2 onCreateFolder;
    /**
     * Candidate targets for mode 1. Any entry whose id equals excludedFolder's id is left out.
     */
    public final ArrayList folders;
    public final FolderRef excludedFolder;
    /**
     * Called through mode 3 rows, bound to details and the chosen kind, where the kind may be
     * null.
     */
    public final Function2 onTargetSelected;
    /**
     * Called through mode 2 rows, bound to currentFolder and the chosen name string.
     */
    public final Function2 onMoveTargetSelected;

    public FileActionMenu(ScrollState scrollState, AppInfo item, FolderRef currentFolder, Function1 onMoveClick, FocusRequester focusRequester, MutableState modeState, Function1 onRenameClick, boolean showSecondary, Function1 onSecondaryClick, boolean hasPhotoAction, Function1 onPhotoClick, Function1 onHideClick, Function1 onEditClick, Function1 onInfoClick, Function1 onPowerClick, Function1 onTrashClick, Function2 onCreateFolder, ArrayList folders, FolderRef excludedFolder, Function2 onTargetSelected, Function2 onMoveTargetSelected) {
        this.scrollState = scrollState;
        this.item = item;
        this.currentFolder = currentFolder;
        this.onMoveClick = onMoveClick;
        this.focusRequester = focusRequester;
        this.modeState = modeState;
        this.onRenameClick = onRenameClick;
        this.showSecondary = showSecondary;
        this.onSecondaryClick = onSecondaryClick;
        this.hasPhotoAction = hasPhotoAction;
        this.onPhotoClick = onPhotoClick;
        this.onHideClick = onHideClick;
        this.onEditClick = onEditClick;
        this.onInfoClick = onInfoClick;
        this.onPowerClick = onPowerClick;
        this.onTrashClick = onTrashClick;
        this.onCreateFolder = onCreateFolder;
        this.folders = folders;
        this.excludedFolder = excludedFolder;
        this.onTargetSelected = onTargetSelected;
        this.onMoveTargetSelected = onMoveTargetSelected;
    }

    /**
     * The arguments are the AnimatedVisibilityScope receiver, the Composer and the boxed changed
     * mask. The result is always Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        AppInfo appInfo = this.item;
        ItemDetails details = appInfo.details;
        AnimatedVisibilityScope animatedScope = (AnimatedVisibilityScope) scopeArg;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Throws if the receiver scope is null. The message names the Kotlin receiver parameter.
        Intrinsics.checkNotNullParameter(animatedScope, "$this$AnimatedVisibility");
        // The chain fixes the width to AppMenuKt.MenuHeight, consumes taps, applies PanelStyle
        // with 20 and 6, then makes the result scroll with scrollState.
        Modifier clippedModifier = TextHelper.scrollable(PanelStyle.styled(ModifierUtils.consumeTaps(DpModifiers.width(AppMenuKt.MenuHeight)), 20, 6), this.scrollState);
        // The same 8 is used as the column padding and as the second padding value of the title.
        float padding = 8;
        Modifier paddedModifier = DpModifiers.padding(clippedModifier, padding);
        // Children stack from the top and align to the start edge.
        MeasurePolicy measurePolicy = ColumnPolicies.columnPolicy(Arrangement.top, Alignment.start, composer, 0);
        long keyHash = composer.compositeKeyHash;
        // Folds the 64-bit composite key hash into an int by XOR of its high and low halves. For
        // example, 0x0000000100000002 gives 1 ^ 2 = 3.
        int hash = (int) (keyHash ^ keyHash >>> 32);
        ComposeValue locals = composer.currentLocals();
        Modifier materializedModifier = LauncherIntents.materialize(composer, paddedModifier);
        ComposeUiNode.Companion.getClass();
        // Emit the column node that holds the menu entries.
        composer.startNode();
        // On first composition a new node is created with the UiNodes constructor. On
        // recomposition the existing node is reused, and the setters below update it.
        if (composer.inserting) {
            composer.createNode(UiNodes.constructor);
        } else {
            composer.useNode();
        }
        ComposeNodes.set(composer, UiNodes.setMeasurePolicy, measurePolicy);
        ComposeNodes.set(composer, UiNodes.setLocals, locals);
        NodeSetter setKeyHash = UiNodes.setKeyHash;
        // The key hash is written only when inserting or when it differs from the remembered
        // value, which avoids a write on each recomposition.
        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
            AnimatedVisibilityOps.applyKeyHash(hash, composer, hash, setKeyHash);
        }
        ComposeNodes.set(composer, UiNodes.setModifier, materializedModifier);
        MutableState mutableState = this.modeState;
        String string;
        // Title per mode: ordinal 0 shows the item's own label, and 1 to 3 show a fixed heading.
        // MenuMode must have exactly these four ordinals. Any other throws NoWhenBranchMatchedException, here
        // and in the body switch below.
        switch (((MenuMode) mutableState.getValue()).ordinal()) {
            case 0:
                composer.startReplaceGroup(-1674032900);
                composer.end(false);
                string = appInfo.label;
                break;
            case 1:
                composer.startReplaceGroup(-1674031394);
                string = TextHelper.stringResource(2131493042, composer);
                composer.end(false);
                break;
            case 2:
                composer.startReplaceGroup(-1674028862);
                string = TextHelper.stringResource(2131493038, composer);
                composer.end(false);
                break;
            case 3:
                composer.startReplaceGroup(-1674026206);
                string = TextHelper.stringResource(2131493040, composer);
                composer.end(false);
                break;
            default:
                composer.startReplaceGroup(-1674034496);
                composer.end(false);
                throw new NoWhenBranchMatchedException();
        }
        // The title uses padding values 14, 8, 14, 6 in the helper's argument order, with 14 on
        // both the first and third sides.
        float horizontal = 14;
        TextHelper.Text(string, DpModifiers.padding(Padding.INSTANCE, horizontal, padding, horizontal, 6), Icons.labelStyle, null, 2, false, 1, 0, composer, 1597440, 936);
        FolderRef folderRef = this.currentFolder;
        FocusRequester focusRequester = this.focusRequester;
        // A remembered value equal to this sentinel means nothing was cached yet. Every callback
        // block below therefore builds its lambda on first composition even when no input reports
        // a change.
        EmptySentinel emptySentinel = ComposerEmpty.INSTANCE;
        // The body switch relies on the same ordinal layout as the title switch above.
        switch (((MenuMode) mutableState.getValue()).ordinal()) {
            // Main page. A non-null currentFolder gives Move, a "›" row and a folder-rename row.
            // Otherwise the rows depend on showSecondary, details, hasPhotoAction, extra and
            // removable.
            case 0: {
                composer.startReplaceGroup(-1674011082);
                Function1 onMoveClick = this.onMoveClick;
                if (folderRef != null) {
                    composer.startReplaceGroup(-354771700);
                    String moveLabel = TextHelper.stringResource(2131493035, composer);
                    // The non-short-circuit | makes both changed checks run on every composition,
                    // so the Composer sees the same sequence of calls each time.
                    boolean moveChanged = composer.changed(onMoveClick) | composer.changedInstance(appInfo);
                    Object moveAction = composer.rememberedValue();
                    if (moveChanged || moveAction == emptySentinel) {
                        moveAction = new ActionClickLambda(onMoveClick, appInfo, 5);
                        composer.updateRememberedValue(moveAction);
                    }
                    // Move is the first row in both main-page layouts, so it receives
                    // focusRequester.
                    AppMenuKt.GlyphButton(IconKind.Move, moveLabel, (Function0) moveAction, null, focusRequester, false, null, null, composer, 24582, 232);
                    String pencilLabel = TextHelper.stringResource(2131493038, composer);
                    boolean stateChanged = composer.changed(mutableState);
                    Object pencilAction = composer.rememberedValue();
                    if (stateChanged || pencilAction == emptySentinel) {
                        // Captures modeState and uses the same string resource as the mode 2
                        // title.
                        pencilAction = new ChevronLambda(mutableState, 6);
                        composer.updateRememberedValue(pencilAction);
                    }
                    AppMenuKt.GlyphButton(IconKind.Pencil, pencilLabel, (Function0) pencilAction, null, null, false, "›", null, composer, 1572870, 184);
                    String folderLabel = TextHelper.stringResource(2131493043, composer);
                    Function1 onRenameClick = this.onRenameClick;
                    // Keyed on folderRef as well, so the cached rename callback is rebuilt when
                    // the current folder instance changes.
                    boolean renameChanged = composer.changed(onRenameClick) | composer.changedInstance(folderRef);
                    Object renameAction = composer.rememberedValue();
                    if (renameChanged || renameAction == emptySentinel) {
                        renameAction = new ClickHandler(onRenameClick, 11, folderRef);
                        composer.updateRememberedValue(renameAction);
                    }
                    AppMenuKt.GlyphButton(IconKind.Folder, folderLabel, (Function0) renameAction, null, null, false, null, null, composer, 6, 248);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-354259053);
                    String moveLabel = TextHelper.stringResource(2131493035, composer);
                    boolean moveChanged = composer.changed(onMoveClick) | composer.changedInstance(appInfo);
                    Object moveAction = composer.rememberedValue();
                    if (moveChanged || moveAction == emptySentinel) {
                        moveAction = new ActionClickLambda(onMoveClick, appInfo, 6);
                        composer.updateRememberedValue(moveAction);
                    }
                    AppMenuKt.GlyphButton(IconKind.Move, moveLabel, (Function0) moveAction, null, focusRequester, false, null, null, composer, 24582, 232);
                    if (this.showSecondary) {
                        // When showSecondary is false, an empty group is started under a shared
                        // key. Both branches then open exactly one group, and the single
                        // end(false) after them closes it either way.
                        composer.startReplaceGroup(-1673989350);
                        String secondaryLabel = TextHelper.stringResource(2131493037, composer);
                        Function1 onSecondaryClick = this.onSecondaryClick;
                        boolean secondaryChanged = composer.changed(onSecondaryClick) | composer.changedInstance(appInfo);
                        Object secondaryAction = composer.rememberedValue();
                        if (secondaryChanged || secondaryAction == emptySentinel) {
                            secondaryAction = new ActionClickLambda(onSecondaryClick, appInfo, 7);
                            composer.updateRememberedValue(secondaryAction);
                        }
                        AppMenuKt.GlyphButton(IconKind.Folder, secondaryLabel, (Function0) secondaryAction, null, null, false, null, null, composer, 6, 248);
                    } else {
                        composer.startReplaceGroup(-365657877);
                    }
                    composer.end(false);
                    // This "›" row uses the same string resource as the mode 1 title.
                    String foldersLabel = TextHelper.stringResource(2131493042, composer);
                    boolean stateChanged = composer.changed(mutableState);
                    Object foldersAction = composer.rememberedValue();
                    if (stateChanged || foldersAction == emptySentinel) {
                        foldersAction = new ChevronLambda(mutableState, 7);
                        composer.updateRememberedValue(foldersAction);
                    }
                    AppMenuKt.GlyphButton(IconKind.Folder, foldersLabel, (Function0) foldersAction, null, null, false, "›", null, composer, 1572870, 184);
                    boolean hasPhotoAction = this.hasPhotoAction;
                    Function1 onPhotoClick = this.onPhotoClick;
                    // With details, the rows are a "›" row (same resource as the mode 3 title), an
                    // optional photo row and a hide row. Without details, the rows are edit, an
                    // optional photo row and, when extra is null, an info row.
                    if (details != null) {
                        composer.startReplaceGroup(-353755551);
                        String kindsLabel = TextHelper.stringResource(2131493040, composer);
                        boolean kindsChanged = composer.changed(mutableState);
                        Object kindsAction = composer.rememberedValue();
                        if (kindsChanged || kindsAction == emptySentinel) {
                            kindsAction = new ChevronLambda(mutableState, 8);
                            composer.updateRememberedValue(kindsAction);
                        }
                        AppMenuKt.GlyphButton(IconKind.Input, kindsLabel, (Function0) kindsAction, null, null, false, "›", null, composer, 1572870, 184);
                        if (hasPhotoAction) {
                            composer.startReplaceGroup(-353475962);
                            String photoLabel = TextHelper.stringResource(2131493039, composer);
                            boolean photoChanged = composer.changed(onPhotoClick) | composer.changedInstance(appInfo);
                            Object photoAction = composer.rememberedValue();
                            if (photoChanged || photoAction == emptySentinel) {
                                photoAction = new ActionClickLambda(onPhotoClick, appInfo, 8);
                                composer.updateRememberedValue(photoAction);
                            }
                            AppMenuKt.GlyphButton(IconKind.Photo, photoLabel, (Function0) photoAction, null, null, false, null, null, composer, 6, 248);
                        } else {
                            composer.startReplaceGroup(-365657877);
                        }
                        composer.end(false);
                        String hideLabel = TextHelper.stringResource(2131493045, composer);
                        Function1 onHideClick = this.onHideClick;
                        boolean hideChanged = composer.changed(onHideClick) | composer.changedInstance(appInfo);
                        Object hideAction = composer.rememberedValue();
                        if (hideChanged || hideAction == emptySentinel) {
                            hideAction = new ActionClickLambda(onHideClick, appInfo, 9);
                            composer.updateRememberedValue(hideAction);
                        }
                        AppMenuKt.GlyphButton(IconKind.EyeSlash, hideLabel, (Function0) hideAction, null, null, false, null, null, composer, 6, 248);
                        // Closes the group opened for the details branch.
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-353136915);
                        String editLabel = TextHelper.stringResource(2131493033, composer);
                        Function1 onEditClick = this.onEditClick;
                        boolean editChanged = composer.changed(onEditClick) | composer.changedInstance(appInfo);
                        Object editAction = composer.rememberedValue();
                        if (editChanged || editAction == emptySentinel) {
                            editAction = new ActionClickLambda(onEditClick, appInfo, 0);
                            composer.updateRememberedValue(editAction);
                        }
                        AppMenuKt.GlyphButton(IconKind.EyeSlash, editLabel, (Function0) editAction, null, null, false, null, null, composer, 6, 248);
                        if (hasPhotoAction) {
                            composer.startReplaceGroup(-352886714);
                            String photoLabel = TextHelper.stringResource(2131493039, composer);
                            boolean photoChanged = composer.changed(onPhotoClick) | composer.changedInstance(appInfo);
                            Object photoAction = composer.rememberedValue();
                            if (photoChanged || photoAction == emptySentinel) {
                                photoAction = new ActionClickLambda(onPhotoClick, appInfo, 1);
                                composer.updateRememberedValue(photoAction);
                            }
                            AppMenuKt.GlyphButton(IconKind.Photo, photoLabel, (Function0) photoAction, null, null, false, null, null, composer, 6, 248);
                        } else {
                            composer.startReplaceGroup(-365657877);
                        }
                        composer.end(false);
                        // The info row appears only when the item's extra is null. Otherwise an
                        // empty placeholder group keeps the open and close calls balanced.
                        if (appInfo.extra == null) {
                            composer.startReplaceGroup(-1673944184);
                            String infoLabel = TextHelper.stringResource(2131493034, composer);
                            Function1 onInfoClick = this.onInfoClick;
                            boolean infoChanged = composer.changed(onInfoClick) | composer.changedInstance(appInfo);
                            Object infoAction = composer.rememberedValue();
                            if (infoChanged || infoAction == emptySentinel) {
                                infoAction = new ActionClickLambda(onInfoClick, appInfo, 2);
                                composer.updateRememberedValue(infoAction);
                            }
                            Function0 callback = (Function0) infoAction;
                            AppMenuKt.GlyphButton(IconKind.Info, infoLabel, callback, null, null, false, null, null, composer, 6, 248);
                        } else {
                            composer.startReplaceGroup(-365657877);
                        }
                        composer.end(false);
                        // The first end closes the info or placeholder group, and the second
                        // closes the no-details branch group.
                        composer.end(false);
                    }
                    String key;
                    String activeKey;
                    // With details, details.packageName is compared with FeatureFlags.bootInput().
                    // Without details, appInfo.packageName is compared with
                    // FeatureFlags.selectedAppKey().
                    if (details != null) {
                        key = details.packageName;
                        activeKey = FeatureFlags.bootInput();
                    } else {
                        key = appInfo.packageName;
                        activeKey = FeatureFlags.selectedAppKey();
                    }
                    // Intrinsics.areEqual treats two nulls as equal, so a null key and a null
                    // active key also count as active.
                    boolean isActive = Intrinsics.areEqual(key, activeKey);
                    // An active item shows the Check icon and one label. Otherwise it shows the
                    // Power icon and the other label.
                    IconKind powerIcon = !isActive ? IconKind.Power : IconKind.Check;
                    String powerLabel = TextHelper.stringResource(isActive ? 2131493031 : 2131493032, composer);
                    Function1 onPowerClick = this.onPowerClick;
                    boolean powerChanged = composer.changed(onPowerClick) | composer.changedInstance(appInfo);
                    Object powerAction = composer.rememberedValue();
                    if (powerChanged || powerAction == emptySentinel) {
                        powerAction = new ActionClickLambda(onPowerClick, appInfo, 3);
                        composer.updateRememberedValue(powerAction);
                    }
                    AppMenuKt.GlyphButton(powerIcon, powerLabel, (Function0) powerAction, null, null, false, null, null, composer, 0, 248);
                    // The trash row is shown only for removable items.
                    if (appInfo.removable) {
                        composer.startReplaceGroup(-351940005);
                        String trashLabel = TextHelper.stringResource(2131493044, composer);
                        Function1 onTrashClick = this.onTrashClick;
                        boolean trashChanged = composer.changed(onTrashClick) | composer.changedInstance(appInfo);
                        Object trashAction = composer.rememberedValue();
                        if (trashChanged || trashAction == emptySentinel) {
                            trashAction = new ActionClickLambda(onTrashClick, appInfo, 4);
                            composer.updateRememberedValue(trashAction);
                        }
                        Function0 callback = (Function0) trashAction;
                        AppMenuKt.GlyphButton(IconKind.Trash, trashLabel, callback, null, null, true, null, null, composer, 196614, 216);
                    } else {
                        composer.startReplaceGroup(-365657877);
                    }
                    composer.end(false);
                    // Closes the not-in-folder group. The next end(false) closes the main-page
                    // group.
                    composer.end(false);
                }
                composer.end(false);
                break;
            }
            // Folder-target page. The new-folder row comes first and takes focus, followed by one
            // row per remaining folder.
            case 1: {
                composer.startReplaceGroup(-351668786);
                String newFolderLabel = TextHelper.stringResource(2131493036, composer);
                Function2 onCreateFolder = this.onCreateFolder;
                boolean createChanged = composer.changed(onCreateFolder) | composer.changedInstance(appInfo);
                Object createAction = composer.rememberedValue();
                if (createChanged || createAction == emptySentinel) {
                    createAction = new ClickHandler(onCreateFolder, 9, appInfo);
                    composer.updateRememberedValue(createAction);
                }
                AppMenuKt.GlyphButton(IconKind.Folder, newFolderLabel, (Function0) createAction, null, focusRequester, false, null, null, composer, 24582, 232);
                // The first pass keeps folders whose id differs from excludedFolder's id. With ids
                // [a, b, c] and b excluded, the rows are a and c. A null excludedFolder is
                // compared as a null id, so only folders with a null id are dropped.
                ArrayList targets = new ArrayList<>();
                ArrayList folders = this.folders;
                int size = folders.size();
                int index = 0;
                while (index < size) {
                    Object folder = folders.get(index);
                    index++;
                    String id = ((FolderRef) folder).id;
                    FolderRef excluded = this.excludedFolder;
                    if (!Intrinsics.areEqual(id, excluded != null ? excluded.id : null)) {
                        targets.add(folder);
                    }
                }
                int targetCount = targets.size();
                int position = 0;
                while (position < targetCount) {
                    Object target = targets.get(position);
                    position++;
                    FolderRef folderTarget = (FolderRef) target;
                    String name = folderTarget.name;
                    // Each loop pass reads and updates the next remembered value in order. A row's
                    // callback is rebuilt when the folder instance at that position, the item or
                    // onCreateFolder changes.
                    boolean targetChanged = composer.changed(onCreateFolder) | composer.changedInstance(appInfo) | composer.changedInstance(folderTarget);
                    Object targetAction = composer.rememberedValue();
                    if (targetChanged || targetAction == emptySentinel) {
                        targetAction = new BoundClickLambda(onCreateFolder, appInfo, folderTarget, 6);
                        composer.updateRememberedValue(targetAction);
                    }
                    AppMenuKt.GlyphButton(IconKind.Folder, name, (Function0) targetAction, null, null, false, null, null, composer, 6, 248);
                }
                composer.end(false);
                break;
            }
            // Folder-name page. It is built from the folder_names string array with the current
            // folder's name placed first.
            case 2: {
                composer.startReplaceGroup(-349962577);
                String[] stringArray = ((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getResources()
                        .getStringArray(com.belsalor.launcher.R.array.folder_names);
                Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
                Iterable options = ArraysKt.asIterable(stringArray);
                String currentName;
                if (folderRef != null) {
                    currentName = folderRef.name;
                } else {
                    currentName = null;
                }
                // With no current folder, currentName is null and this list is empty, so the page
                // lists every array entry with the Pencil icon.
                List current = CollectionsKt.listOfNotNull(currentName);
                ArrayList others = new ArrayList<>();
                // Drops every array entry equal to the current name, so the name appears only
                // once. With the array [Games, Tools, Media] and the current name Tools, the list
                // is [Tools, Games, Media]. A current name that is missing from the array still
                // comes first.
                for (Object option : options) {
                    if (!Intrinsics.areEqual((String) option, currentName)) {
                        others.add(option);
                    }
                }
                ArrayList entries = CollectionFunctions.plus(current, others);
                int size = entries.size();
                int position = 0;
                int index = 0;
                while (index < size) {
                    Object entry = entries.get(index);
                    index++;
                    int next = position + 1;
                    // position can only go negative after Integer.MAX_VALUE rows. In that case
                    // CollectionsKt.throwIndexOverflow throws, and the throw null after it is
                    // never reached.
                    if (position < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    String option = (String) entry;
                    IconKind icon;
                    // Only the current name gets the Check icon; every other row shows Pencil.
                    if (Intrinsics.areEqual(option, currentName)) {
                        icon = IconKind.Check;
                    } else {
                        icon = IconKind.Pencil;
                    }
                    // Throws if an array entry is null.
                    Intrinsics.checkNotNull(option);
                    Function2 onMoveTargetSelected = this.onMoveTargetSelected;
                    // Keyed on the option string, so each row's cached callback follows its name.
                    boolean optionChanged = composer.changedInstance(folderRef) | composer.changed(onMoveTargetSelected) | composer.changed(option);
                    Object optionAction = composer.rememberedValue();
                    if (optionChanged || optionAction == emptySentinel) {
                        // folderRef is captured as it is and may be null here.
                        optionAction = new BoundClickLambda(folderRef, onMoveTargetSelected, option, 8);
                        composer.updateRememberedValue(optionAction);
                    }
                    // Only the first row, which is the current name when there is one, receives
                    // focusRequester.
                    AppMenuKt.GlyphButton(icon, option, (Function0) optionAction, null, position == 0 ? focusRequester : null, false, null, null, composer, 0, 232);
                    position = next;
                }
                composer.end(false);
                break;
            }
            // Folder-kind page. It lists the current kind, a "none" entry and then every other
            // FolderKind.
            case 3: {
                composer.startReplaceGroup(-351164695);
                FolderKind currentKind;
                // currentKind stays null when details is null or FolderLookup finds nothing for
                // its package name.
                if (details != null) {
                    FolderInfo folderInfo = FolderLookup.find(details.packageName);
                    if (folderInfo != null) {
                        currentKind = folderInfo.kind;
                    } else {
                        currentKind = null;
                    }
                } else {
                    currentKind = null;
                }
                // The current kind comes first, then the "none" entry, then every other kind.
                ArrayList leading = CollectionFunctions.plus(CollectionsKt.listOfNotNull(currentKind), CollectionsKt.listOf(null));
                ArrayList others = new ArrayList<>();
                Iterator iterator = FolderKind.entries.iterator();
                while (iterator.hasNext()) {
                    Object kind = iterator.next();
                    // With the kinds [A, B, C] and current B, the list is [B, null, A, C]. With no
                    // current kind, it is [null, A, B, C].
                    if ((FolderKind) kind != currentKind) {
                        others.add(kind);
                    }
                }
                ArrayList kinds = CollectionFunctions.plus(leading, others);
                int size = kinds.size();
                int index = 0;
                int position = 0;
                while (index < size) {
                    Object entry = kinds.get(index);
                    index++;
                    int next = position + 1;
                    if (position < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    FolderKind kind = (FolderKind) entry;
                    // The null entry also matches when currentKind is null, so it gets Check when
                    // no kind is set.
                    IconKind icon = kind == currentKind ? IconKind.Check : IconKind.Input;
                    String title;
                    if (kind == null) {
                        // The two branches use different group keys, so the Composer tells a null
                        // row apart from a kind row at the same position.
                        composer.startReplaceGroup(-822237488);
                        composer.end(false);
                        title = null;
                    } else {
                        composer.startReplaceGroup(-822237487);
                        title = TextHelper.stringResource(kind.titleRes, composer);
                        composer.end(false);
                    }
                    // A row with no title falls back to details.label, or to an empty string when
                    // details or its label is null.
                    if (title == null) {
                        if (details != null) {
                            title = details.label;
                            if (title == null) {
                                title = "";
                            }
                        } else {
                            title = "";
                        }
                    }
                    Function2 onTargetSelected = this.onTargetSelected;
                    // changedInt receives -1 for the null entry, so it never collides with ordinal
                    // 0.
                    boolean kindChanged = composer.changedInstance(details) | composer.changed(onTargetSelected) | composer.changedInt(kind == null ? -1 : kind.ordinal());
                    Object kindAction = composer.rememberedValue();
                    if (kindChanged || kindAction == emptySentinel) {
                        kindAction = new BoundClickLambda(details, onTargetSelected, kind, 7);
                        composer.updateRememberedValue(kindAction);
                    }
                    Function0 callback = (Function0) kindAction;
                    // The first row takes focus. That is the current kind when one exists, and
                    // otherwise the "none" entry.
                    FocusRequester requester = position == 0 ? focusRequester : null;
                    String trailing;
                    // Only the "none" entry gets trailing text, taken from a string resource. Kind
                    // rows have none.
                    if (kind == null) {
                        composer.startReplaceGroup(-1134893381);
                        trailing = TextHelper.stringResource(2131493041, composer);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-821910004);
                        composer.end(false);
                        trailing = null;
                    }
                    AppMenuKt.GlyphButton(icon, title, callback, null, requester, false, trailing, null, composer, 0, 168);
                    position = next;
                }
                composer.end(false);
                break;
            }
            // Reached only for an ordinal beyond 3; the empty group keeps open and close calls
            // balanced before the throw.
            default:
                composer.startReplaceGroup(-1674010161);
                composer.end(false);
                throw new NoWhenBranchMatchedException();
        }
        // Closes the column node opened by startNode, after the title and all rows have been
        // emitted.
        composer.end(true);
        return Unit.INSTANCE;
    }
}
