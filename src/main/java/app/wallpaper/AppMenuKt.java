/*
 * Builds several pop-up and sheet composables that work through an explicit composer: a per-app
 * action menu, a hidden-apps sheet, a glyph button, a rounded app tile and an animated folder
 * title. Each function records which parameters changed in bit words and skips its body when
 * nothing relevant changed. It also registers a restart object so the runtime can call it again
 * with the same arguments. Values that must survive recomposition live in remembered slots, filled
 * once when empty and refreshed when their keys change. rememberLastNonNull lets the menu and the
 * title keep their last content while they animate out after their input becomes null.
 */
package app.wallpaper;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;


import java.util.ArrayList;
import java.util.List;

import app.coroutines.BoundedMap;
import app.coroutines.RingDrawer;
import app.coroutines.RoundedShapes;
import app.aerial.AppInfo;
import model.ChosenIcons;
import app.aerial.FolderRef;
import app.settings.HiddenAppsEffect;
import screens.IconSizeCallback;
import theme.Easings;
import theme.IconKind;
import theme.Palette;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.Density;

/**
 * Static holder for the composables and two dimension constants; it is abstract and declares no
 * instance members.
 */
public abstract class AppMenuKt {
    public static final float MenuHeight;
    /**
     * Set to 10 in the static initializer; AppTile uses it as the corner radius in dp for clipping
     * and for the ring, and converts it to pixels for the bounds callback.
     */
    public static final float MenuPadding;

    /**
     * Shows the action menu for appInfo, anchored to itemBinding. The menu animates in while
     * appInfo is non-null and animates out once it becomes null. During the exit it uses the last
     * non-null app and bounds, so there is still content to show. The buttons come from
     * FileActionMenu, which receives every callback, the menu mode state, the ChosenIcons flag and
     * both folder references.
     */
    public static final void AppActionMenu(AppInfo appInfo, Rect itemBinding, boolean showSecondary, ArrayList folders,
            Function1 onMove, Function1 onHide, Function1 onInfo, Function1 onUninstall, Function1 onUnpin, Function1 onResetIcon,
            Function1 onBootTarget, Function2 onSourceDevice, Function2 onToFolder, Function1 onOutOfFolder,
            Function2 onRenameFolder, Function1 onUngroup, Function0 onDismiss, compose.runtime.AppComposer composer, int changed) {
        // Every callback must be non-null; appInfo, itemBinding and folders are not checked, and a
        // null appInfo is what hides the menu.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onMove, "onMove");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onHide, "onHide");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onInfo, "onInfo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onUninstall, "onUninstall");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onUnpin, "onUnpin");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onResetIcon, "onResetIcon");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onBootTarget, "onBootTarget");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onSourceDevice, "onSourceDevice");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onToFolder, "onToFolder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onOutOfFolder, "onOutOfFolder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onRenameFolder, "onRenameFolder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onUngroup, "onUngroup");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        composer.startRestartGroup(425366731);
        // Each parameter gets a three-bit slot. The slot holds the higher value when the composer
        // reports a change and the lower one otherwise; for example, appInfo sets 4 or 2 and
        // itemBinding sets 32 or 16. Bits passed in through changed are kept.
        int $dirty = changed | (composer.changedInstance(appInfo) ? 4 : 2) | (composer.changed(itemBinding) ? 32 : 16)
                | (composer.changedBoolean(showSecondary) ? 256 : 128) | (composer.changedInstance(folders) ? 2048 : 1024)
                | (composer.changedInstance(onMove) ? 16384 : 8192) | (composer.changedInstance(onHide) ? 131072 : 65536)
                | (composer.changedInstance(onInfo) ? 1048576 : 524288) | (composer.changedInstance(onUninstall) ? 8388608 : 4194304)
                | (composer.changedInstance(onUnpin) ? 67108864 : 33554432) | (composer.changedInstance(onResetIcon) ? 536870912 : 268435456);
        // The last seven callbacks fill a second word with the same slot pattern, starting again
        // at 4 or 2 for onBootTarget.
        int $dirty2 = (composer.changedInstance(onBootTarget) ? 4 : 2) | (composer.changedInstance(onSourceDevice) ? 32 : 16)
                | (composer.changedInstance(onToFolder) ? 256 : 128) | (composer.changedInstance(onOutOfFolder) ? 2048 : 1024)
                | (composer.changedInstance(onRenameFolder) ? 16384 : 8192) | (composer.changedInstance(onUngroup) ? 131072 : 65536)
                | (composer.changedInstance(onDismiss) ? 1048576 : 524288);
        // The body runs unless every slot in both words holds its unchanged pattern and bit 0 of
        // changed is clear; otherwise the group is skipped and its previous output stays.
        if (composer.shouldExecute($dirty & 1, ($dirty & 0x12492493) != 306783378 || ($dirty2 & 0x92493) != 599186)) {
            // Visibility follows the live argument, not the remembered copy, so the menu starts
            // hiding as soon as appInfo becomes null.
            boolean menuVisible = appInfo != null;
            // The remembered app is null only before any app has ever been passed. In that case
            // the group ends and a restart is registered without emitting any node.
            AppInfo safeApp = (AppInfo) rememberLastNonNull(appInfo, composer);
            if (safeApp == null) {
                compose.runtime.RestartScope earlyScope = composer.endRestartGroup();
                if (earlyScope != null) {
                    earlyScope.updateScope(new AppActionMenuRestart(appInfo, itemBinding, showSecondary, folders, onMove, onHide, onInfo,
                            onUninstall, onUnpin, onResetIcon, onBootTarget, onSourceDevice, onToFolder,
                            onOutOfFolder, onRenameFolder, onUngroup, onDismiss, changed, 0));
                }
                return;
            }
            // The app key drives the menu-mode reset, the folder search and the ChosenIcons
            // lookup.
            String name = safeApp.key;
            // The anchor also keeps its last non-null value, and a zero rectangle is used if none
            // has ever been given.
            Rect itemBinding2 = (Rect) rememberLastNonNull(itemBinding, composer);
            if (itemBinding2 == null) {
                itemBinding2 = Rect.Companion.getZero();
            }
            Object cachedFocus = composer.rememberedValue();
            compose.runtime.EmptySlotMarker empty = compose.runtime.EmptySlotHolder.Empty;
            // rememberFocusRequester is called only when the slot is empty. The same requester is
            // then given to both the focus effect and the menu content.
            FocusRequester firstFocus = (FocusRequester) (cachedFocus == empty ? compose.runtime.ComposeHelpers.rememberFocusRequester(composer) : cachedFocus);
            // This state holds a transform origin, starting at Center. The layout block receives
            // it, and its packed value is read as the pivot of the enter and exit scale.
            Object mainColor$delegate = composer.rememberedValue();
            if (mainColor$delegate == empty) {
                long initialColor = graphics.BoxedTransformOrigin.Center;
                mainColor$delegate = compose.runtime.ComposeRuntime.mutableStateOf(new graphics.BoxedTransformOrigin(initialColor));
                composer.updateRememberedValue(mainColor$delegate);
            }
            State mainColor$delegate2 = (MutableState) mainColor$delegate;
            androidx.compose.foundation.ScrollState scrollState = ui.TextComposables.rememberScroll(composer);
            // The menu mode returns to MenuMode.Main whenever the app key or visibility changes,
            // so reopening the menu, even for the same app, starts on the main page.
            boolean changed6 = composer.changed(name) | composer.changedBoolean(menuVisible);
            Object menu$delegate = composer.rememberedValue();
            if (changed6 || menu$delegate == empty) {
                menu$delegate = compose.runtime.ComposeRuntime.mutableStateOf(MenuMode.Main);
                composer.updateRememberedValue(menu$delegate);
            }
            MutableState menu$delegate2 = (MutableState) menu$delegate;
            // This is the folder recorded on the app itself. It is passed alongside the folder
            // found by searching the list, and the two are not compared here.
            FolderRef folderRef = safeApp.folder;
            // Find the first folder that lists this app
            int folderCount = folders.size();
            int index = 0;
            Object found;
            // The search follows list order and yields null when no folder lists the key or the
            // list is empty. With folders [A, B] where only B lists the key, A fails the test and
            // B is returned.
            do {
                if (index >= folderCount) {
                    found = null;
                    break;
                }
                found = folders.get(index);
                index++;
            } while (!((FolderRef) found).appKeys.contains(name));
            FolderRef folderRef2 = (FolderRef) found;
            int version = ChosenIcons.version.read();
            boolean changed7 = composer.changed(name);
            // flagged is recomputed only when the key or ChosenIcons.version changes. Bumping the
            // version is what refreshes it for the same app.
            boolean changed8 = composer.changedInt(version) | changed7;
            Object flag$delegate = composer.rememberedValue();
            if (changed8 || flag$delegate == empty) {
                flag$delegate = ChosenIcons.has(name);
                composer.updateRememberedValue(flag$delegate);
            }
            // flagged is the cached result of ChosenIcons.has for this key and is passed to the
            // menu content.
            boolean flagged = (Boolean) flag$delegate;
            // The dismiss handler is rebuilt when the menu state object changes, or when the
            // onDismiss slot in the second word holds its changed value 1048576. Otherwise the
            // remembered handler keeps the onDismiss it captured.
            boolean changed10 = composer.changed(menu$delegate2) | ($dirty2 & 0x380000) == 1048576;
            Object dismissHandler = composer.rememberedValue();
            if (changed10 || dismissHandler == empty) {
                dismissHandler = new lambdas.MenuClickHandlers(onDismiss, 10, menu$delegate2);
                composer.updateRememberedValue(dismissHandler);
            }
            // Back presses are handled only while the menu is visible; the handler captures the
            // menu state as well as onDismiss.
            util.StdlibAndUiCalls.backHandler(menuVisible, (Function0) dismissHandler, composer, 0);
            Boolean visibleKey = menuVisible;
            MenuMode menuMode = (MenuMode) menu$delegate2.getValue();
            // The effect object is rebuilt when visibility or the scroll state changes. The effect
            // itself is launched keyed on visibility and the current menu mode, so switching pages
            // restarts it too.
            boolean changed12 = composer.changedBoolean(menuVisible) | composer.changed(scrollState);
            Object focusEffect = composer.rememberedValue();
            if (changed12 || focusEffect == empty) {
                focusEffect = new MenuFocusEffect(menuVisible, scrollState, firstFocus, null);
                composer.updateRememberedValue(focusEffect);
            }
            compose.runtime.ComposeRuntime.launchedEffect(visibleKey, menuMode, (Function2) focusEffect, composer);
            Modifier baseModifier = Modifier.Companion;
            // Tap-to-dismiss is attached only while visible, so no tap handler is present while
            // the menu animates out.
            Modifier modifierA = menuVisible ? compose.PressHelpers.onTap(baseModifier, onDismiss) : baseModifier;
            Modifier fillElement = modifiers.DpModifiers.FillMaxSize;
            // The full-size element comes first, followed by the tap handler, if there is one.
            Modifier modifier = compose.runtime.ComposeHelpers.then(fillElement, modifierA);
            // The layout block captures the anchor and the origin state and is rebuilt only when
            // the anchor changes.
            boolean changed13 = composer.changed(itemBinding2);
            Object layoutBlock = composer.rememberedValue();
            if (changed13 || layoutBlock == empty) {
                layoutBlock = new lambdas.AppMenuLambdas(itemBinding2, 3, mainColor$delegate2);
                composer.updateRememberedValue(layoutBlock);
            }
            Modifier modifierA2 = layout.LayoutModifiers.layout(modifier, (Function3) layoutBlock);
            MeasurePolicy measurePolicy = layout.Boxes.boxMeasurePolicy(ui.AlignmentConstants.TopStart);
            long compoundKey = composer.compositeKeyHashCode;
            // The 64-bit composite key is folded to an int by XORing its high and low halves; for
            // 0x00000001_00000003 the result is 3 ^ 1 = 2.
            int compositeKey = (int) (compoundKey ^ compoundKey >>> 32);
            compose.runtime.LocalMapHolder locals = composer.currentCompositionLocalMap();
            Modifier modifier2 = compose.ComposedModifiers.materializeModifier(composer, modifierA2);
            node.UiNodeFactory nodeFactory = node.UiNodeProperties.Constructor;
            // A new layout node is created only while inserting; on later passes the existing node
            // is reused and only its properties are set below.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The measure policy and composition locals are set before the key and the modifier,
            // and the modifier was materialized against the current composer.
            compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetMeasurePolicy, measurePolicy);
            compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetResolvedCompositionLocals, locals);
            node.UiNodeSetter setCompositeKey = node.UiNodeProperties.SetCompositeKeyHash;
            // The key is written only when inserting is set or the stored key differs.
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                compose.InlinedCalls.setCompositeKeyHash(compositeKey, composer, compositeKey, setCompositeKey);
            }
            compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetModifier, modifier2);
            androidx.compose.animation.core.Easing easing = Easings.standard;
            // Entering fades in over 160 ms and scales from 0.92 over 220 ms around the remembered
            // origin, all with the standard easing.
            transitions.EnterTransitionValue expand = transitions.EnterExitTransitions.enterFade(transitions.AnimationSpecs.tween(160, 2, easing), 2);
            transitions.TweenSpecValue txCfg = transitions.AnimationSpecs.tween(220, 2, easing);
            long cBg = ((graphics.BoxedTransformOrigin) mainColor$delegate2.getValue()).packed;
            transitions.EnterTransitionValue enter = expand.plus(
                    new transitions.EnterTransitionValue(new transitions.TransitionData(null, null, null, new transitions.ScaleTransition(0.92F, cBg, txCfg), null, 55)));
            // Exiting fades and scales to 0.96, both over 120 ms, so the menu closes faster than
            // it opens.
            transitions.ExitTransitionValue exitFade = transitions.EnterExitTransitions.exitFade(transitions.AnimationSpecs.tween(120, 2, easing), 2);
            transitions.TweenSpecValue txCfg2 = transitions.AnimationSpecs.tween(120, 2, easing);
            long cBg2 = ((graphics.BoxedTransformOrigin) mainColor$delegate2.getValue()).packed;
            // The content lambda is remembered under a fixed key and receives the remembered app
            // rather than the live argument, so it still renders while hiding.
            animation.AnimatedVisibilities.animatedVisibility(menuVisible, null, enter,
                    exitFade.plus(new transitions.ExitTransitionValue(new transitions.TransitionData(null, null, null, new transitions.ScaleTransition(0.96F, cBg2, txCfg2), null, 55))),
                    null,
                    lambdas.RememberedLambdas.rememberComposableLambda(-2127097939,
                            new FileActionMenu(scrollState, safeApp, folderRef, onMove, firstFocus, menu$delegate2,
                                    onUngroup, showSecondary, onOutOfFolder, flagged, onResetIcon, onUnpin, onHide,
                                    onInfo, onBootTarget, onUninstall, onToFolder, folders, folderRef2,
                                    onSourceDevice, onRenameFolder),
                            composer),
                    composer, 196608, 18);
            // Closes the node opened by startReusableNode; without this pairing, later groups
            // would end up inside that node.
            composer.endNodeOrReplaceGroup(true);
        } else {
            // Nothing relevant changed, so the previous output of the whole group is reused.
            composer.skipToGroupEnd();
        }
        // On both paths, including a skip, a restart object is registered so the runtime can call
        // this function again with the same arguments. Its last argument is 1 here and 0 on the
        // early exit.
        compose.runtime.RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new AppActionMenuRestart(appInfo, itemBinding, showSecondary, folders, onMove, onHide, onInfo, onUninstall,
                    onUnpin, onResetIcon, onBootTarget, onSourceDevice, onToFolder, onOutOfFolder, onRenameFolder,
                    onUngroup, onDismiss, changed, 1));
        }
    }

    /**
     * Shows the hidden-apps sheet while open is true. It adds a back handler, a focus effect and a
     * fade-and-scale animation, and hands apps and onUnhide to UnhideContent.
     */
    public static final void UnhideSheet(boolean open, List apps, Function1 onUnhide, Function0 onDismiss, compose.runtime.AppComposer composer,
            int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apps, "apps");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onUnhide, "onUnhide");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        composer.startRestartGroup(1703806537);
        // There are four three-bit slots, one per parameter, using the same changed and unchanged
        // values as the action menu.
        int $dirty = changed | (composer.changedBoolean(open) ? 4 : 2) | (composer.changedInstance(apps) ? 32 : 16)
                | (composer.changedInstance(onUnhide) ? 256 : 128) | (composer.changedInstance(onDismiss) ? 2048 : 1024);
        // Runs unless all four slots read unchanged and bit 0 is clear.
        if (composer.shouldExecute($dirty & 1, ($dirty & 0x493) != 1170)) {
            Object cached = composer.rememberedValue();
            compose.runtime.EmptySlotMarker empty = compose.runtime.EmptySlotHolder.Empty;
            // The focus requester is created once and shared by the open effect and the sheet
            // content.
            FocusRequester req = (FocusRequester) (cached == empty ? compose.runtime.ComposeHelpers.rememberFocusRequester(composer) : cached);
            // openBits is the open slot alone; a value of 4 means open changed on this pass.
            int openBits = $dirty & 0xe;
            // The back handler is active only while open. Shifting right by 6 moves onDismiss's
            // 1024 or 2048 down to 16 or 32, which is the second slot of the handler's change
            // word.
            util.StdlibAndUiCalls.backHandler(open, onDismiss, composer, $dirty >> 6 & 0x70 | openBits);
            Boolean openKey = open;
            Integer appCount = apps.size();
            // The effect object is rebuilt only when open changed, not when apps changes.
            boolean openChanged = openBits == 4;
            Object openEffect = composer.rememberedValue();
            if (openChanged || openEffect == empty) {
                openEffect = new HiddenAppsEffect(open, req, null, 5);
                composer.updateRememberedValue(openEffect);
            }
            // The effect is relaunched whenever open flips or the number of apps changes, for
            // example after one app is unhidden.
            compose.runtime.ComposeRuntime.launchedEffect(openKey, appCount, (Function2) openEffect, composer);
            androidx.compose.animation.core.Easing easing = Easings.standard;
            // Entering fades over 200 ms and scales up from 0.94 over 300 ms with the emphasized
            // easing.
            transitions.EnterTransitionValue enter = transitions.EnterExitTransitions.enterFade(transitions.AnimationSpecs.tween(200, 2, easing), 2)
                    .plus(transitions.EnterExitTransitions.enterScale(transitions.AnimationSpecs.tween(300, 2, Easings.emphasized), 0.94F));
            // Exiting fades and scales out, each over 150 ms.
            transitions.ExitTransitionValue exit = transitions.EnterExitTransitions.exitFade(transitions.AnimationSpecs.tween(150, 2, easing), 2).plus(transitions.EnterExitTransitions.exitScale(transitions.AnimationSpecs.tween(150, 2, easing)));
            lambdas.AppComposableLambda content = lambdas.RememberedLambdas.rememberComposableLambda(-1089244047, new UnhideContent(onDismiss, apps, onUnhide, req), composer);
            // The sheet fills the screen, and the open slot is passed through in the low bits of
            // the animation's change word.
            animation.AnimatedVisibilities.animatedVisibility(open, modifiers.DpModifiers.FillMaxSize, enter,
                    exit, null, content, composer, openBits | 0x30030, 16);
        } else {
            composer.skipToGroupEnd();
        }
        compose.runtime.RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object carries the original arguments and the original changed word.
            scope.updateScope(new ActionDispatcher(open, apps, onUnhide, onDismiss, changed));
        }
    }

    /**
     * Draws a full-width pressable showing a glyph, text, an optional caption and an optional
     * tint. Through the defaults mask, the caller may omit focusRequester, subtle, caption and
     * tint.
     */
    public static final void GlyphButton(IconKind glyph, String text, Function0 onClick, Modifier modifier,
            FocusRequester focusRequester, boolean subtle, String caption, graphics.BoxedColor tint, compose.runtime.AppComposer composer, int changed,
            int defaults) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(glyph, "glyph");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClick, "onClick");
        composer.startRestartGroup(1992014894);
        // The glyph slot is computed only if the caller left the low slot of changed empty, and it
        // compares the enum ordinal rather than the instance.
        int $changed = ((changed & 6) == 0 ? (composer.changedInt(glyph.ordinal()) ? 4 : 2) | changed : changed)
                | (composer.changed(text) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128);
        // The modifier slot is marked without calling changed on modifier.
        int $dirty = $changed | 0xc00;
        // Defaults bit 0x10 means focusRequester was omitted; its slot is filled without a
        // comparison, and the value becomes null below.
        int focusDefault = defaults & 0x10;
        if (focusDefault != 0) {
            $dirty = $changed | 0x6c00;
        } else if ((changed & 0x6000) == 0) {
            $dirty |= composer.changed(focusRequester) ? 16384 : 8192;
        }
        // Bit 0x20 omits subtle, which then becomes false.
        int subtleDefault = defaults & 0x20;
        if (subtleDefault != 0) {
            $dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            $dirty |= composer.changedBoolean(subtle) ? 131072 : 65536;
        }
        // Bit 0x40 omits caption, which then becomes null.
        int captionDefault = defaults & 0x40;
        String caption2 = caption;
        if (captionDefault != 0) {
            $dirty |= 0x180000;
        } else if ((0x180000 & changed) == 0) {
            $dirty |= composer.changed(caption) ? 1048576 : 524288;
        }
        // Bit 0x80 omits tint. When tint is supplied it is compared regardless of what changed
        // already holds for its slot, unlike the other optional slots.
        int tintDefault = defaults & 0x80;
        int $dirty2;
        graphics.BoxedColor tint2 = tint;
        if (tintDefault != 0) {
            $dirty2 = $dirty | 0xc00000;
        } else {
            $dirty2 = $dirty | (composer.changed(tint) ? 8388608 : 4194304);
        }
        Modifier modifier2;
        FocusRequester focusRequester2;
        // Runs unless every slot reads unchanged and bit 0 is clear.
        if (composer.shouldExecute($dirty2 & 1, (0x492493 & $dirty2) != 4793490)) {
            // Defaults are applied only on this path. For example, defaults = 0x30 gives a null
            // focus requester and subtle = false, while caption and tint keep their arguments.
            focusRequester2 = focusDefault != 0 ? null : focusRequester;
            if (subtleDefault != 0) {
                subtle = false;
            }
            if (captionDefault != 0) {
                caption2 = null;
            }
            if (tintDefault != 0) {
                tint2 = null;
            }
            // The content lambda captures the resolved values, so what it shows matches the
            // defaults applied above.
            lambdas.AppComposableLambda content = lambdas.RememberedLambdas.rememberComposableLambda(-1532495568, new GlyphContent(subtle, glyph, text, tint2, caption2), composer);
            // Bits are moved into Pressable's change word: onClick's 256 becomes 4 after shifting
            // right by 6, and the focus requester's 16384 becomes 2048 after shifting right by 3.
            compose.PressHelpers.Pressable(onClick, modifiers.DpModifiers.FillMaxWidth, false, focusRequester2, 1.03F, null, null,
                    content, composer, $dirty2 >> 6 & 0xe | 0xc06000 | $dirty2 >> 3 & 0x1c00, 100);
            modifier2 = Modifier.Companion;
        } else {
            composer.skipToGroupEnd();
            modifier2 = modifier;
            focusRequester2 = focusRequester;
        }
        compose.runtime.RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart gets the resolved values plus the original changed and defaults, so a
            // rerun applies the same defaults again.
            scope.updateScope(new GlyphButtonRestart(glyph, text, onClick, modifier2, focusRequester2, subtle, caption2, tint2, changed,
                    defaults));
        }
    }

    /**
     * Draws an app icon tile with rounded corners and a ring whose width and color depend on
     * highlight. An effect keyed on the icon bitmap and the measured size feeds a face state that
     * the canvas draw block reads.
     */
    public static final void AppTile(AppInfo app, boolean highlight, Modifier modifier, compose.runtime.AppComposer composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(app, "app");
        composer.startRestartGroup(-375721092);
        int $changed = changed | (composer.changedInstance(app) ? 4 : 2) | (composer.changedBoolean(highlight) ? 32 : 16);
        if (composer.shouldExecute($changed & 1, ($changed & 0x93) != 146)) {
            Object sizeSlot = composer.rememberedValue();
            compose.runtime.EmptySlotMarker empty = compose.runtime.EmptySlotHolder.Empty;
            if (sizeSlot == empty) {
                // Holds the measured tile size, which stays zero until the layout callback first
                // reports a size.
                sizeSlot = compose.runtime.ComposeRuntime.mutableStateOf(new units.BoxedIntSize(0L));
                composer.updateRememberedValue(sizeSlot);
            }
            MutableState size = (MutableState) sizeSlot;
            Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            float radiusDp = MenuPadding;
            // The corner radius in pixels: with MenuPadding at 10 dp and a density of 2.5, this is
            // 25 px.
            float radiusPx = units.DensityUnits.toPx(density, radiusDp);
            ImageBitmap iconBitmap = app.icon.image;
            long sizeValue = ((units.BoxedIntSize) size.getValue()).a;
            units.BoxedIntSize iconSize = new units.BoxedIntSize(sizeValue);
            // The bounds callback captures the pixel radius, the size state and the app, so it is
            // rebuilt when the app or the density-dependent radius changes.
            boolean changed4 = composer.changedInstance(app) | composer.changedFloat(radiusPx);
            Object boundsSlot = composer.rememberedValue();
            if (changed4 || boundsSlot == empty) {
                boundsSlot = new BoundsCallback(radiusPx, size, app, null);
                composer.updateRememberedValue(boundsSlot);
            }
            Function2 onBounds = (Function2) boundsSlot;
            Object faceSlot = composer.rememberedValue();
            if (faceSlot == empty) {
                // The face state starts as null and is shared by the effect and the draw block.
                faceSlot = compose.runtime.ComposeRuntime.mutableStateOf(null);
                composer.updateRememberedValue(faceSlot);
            }
            MutableState faceState = (MutableState) faceSlot;
            boolean changed5 = composer.changedInstance(onBounds);
            Object iconEffect = composer.rememberedValue();
            if (changed5 || iconEffect == empty) {
                iconEffect = new compose.runtime.ProduceStateBody(onBounds, faceState, null, 1);
                composer.updateRememberedValue(iconEffect);
            }
            // The effect restarts when the bitmap or the measured size changes, so the first real
            // measurement after zero triggers a second run.
            compose.runtime.ComposeRuntime.launchedEffect(iconBitmap, iconSize, (Function2) iconEffect, composer);
            Object sizeCallback = composer.rememberedValue();
            if (sizeCallback == empty) {
                // The layout callback is remembered without keys and receives the size state once.
                sizeCallback = new IconSizeCallback(size, 13);
                composer.updateRememberedValue(sizeCallback);
            }
            Modifier outerModifier = layout.LayoutModifiers.onGloballyPositioned(modifier, (Function1) sizeCallback);
            RoundedCornerShape defaultShape = corners.CircleShapes.Circle;
            CornerSize corner = corners.CornerSizes.cornerSize(radiusDp);
            // Clips to a rounded rectangle with the same dp radius on all four corners.
            Modifier clipped = graphics.GraphicsLayers.clip(outerModifier,
                    new RoundedCornerShape(corner, corner, corner, corner), 518143);
            // Highlighted tiles get a ring of width 2 in the accent color; other tiles get width 1
            // in the outline color.
            float lineWidth = highlight ? 2.0f : 1.0f;
            long ringColor = highlight ? Palette.accent : Palette.outline;
            BoundedMap border = RoundedShapes.shared;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clipped, "$this$smoothBorder");
            Modifier modifierB = androidx.compose.ui.draw.DrawModifierKt.drawWithCache(clipped,
                    new RingDrawer(radiusDp, lineWidth, ringColor));
            // The draw block is rebuilt when the face state object or the app changes, and it is
            // wrapped for the canvas.
            boolean changed6 = composer.changed(faceState) | composer.changedInstance(app);
            Object drawBlock = composer.rememberedValue();
            if (changed6 || drawBlock == empty) {
                drawBlock = draw.CanvasScope.wrap(new app.aerial.SwitchLambda(app, 11, faceState));
                composer.updateRememberedValue(drawBlock);
            }
            util.StdlibAndUiCalls.canvas(modifierB, (Function1) drawBlock, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        compose.runtime.RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new AppTileRestart(app, highlight, modifier, changed));
        }
    }

    /**
     * Fades and slides the folder title in while base is non-null and out once it becomes null,
     * keeping the last title visible during the exit.
     */
    public static final void FolderTitle(String base, Modifier modifier, IconKind iconKind, compose.runtime.AppComposer composer, int changed) {
        composer.startRestartGroup(-341527945);
        // A null iconKind is compared as ordinal -1, so it still fills its slot.
        int $dirty = changed | (composer.changed(base) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16)
                | (composer.changedInt(iconKind == null ? -1 : iconKind.ordinal()) ? 256 : 128);
        if (composer.shouldExecute($dirty & 1, ($dirty & 0x93) != 146)) {
            // Ends the group without output only if no title has ever been given.
            String title = (String) rememberLastNonNull(base, composer);
            if (title == null) {
                compose.runtime.RestartScope earlyScope = composer.endRestartGroup();
                if (earlyScope != null) {
                    // The early restart passes 1 as its last argument, while the normal one passes
                    // 0.
                    earlyScope.updateScope(new FolderTitleRestart(base, modifier, iconKind, changed, 1));
                }
                return;
            }
            boolean visible = base != null;
            androidx.compose.animation.core.Easing easing = Easings.standard;
            // Entering fades over 200 ms and slides over 320 ms using a remembered offset
            // callback.
            transitions.EnterTransitionValue expand = transitions.EnterExitTransitions.enterFade(transitions.AnimationSpecs.tween(200, 2, easing), 2);
            transitions.TweenSpecValue txCfg = transitions.AnimationSpecs.tween(320, 2, easing);
            Object enterOffset = composer.rememberedValue();
            compose.runtime.EmptySlotMarker empty = compose.runtime.EmptySlotHolder.Empty;
            if (enterOffset == empty) {
                enterOffset = new StatelessCallback(4);
                composer.updateRememberedValue(enterOffset);
            }
            transitions.EnterTransitionValue enter = expand.plus(transitions.EnterExitTransitions.enterSlide((Function1) enterOffset, txCfg));
            // Exiting fades over 200 ms and slides over 240 ms; both offset callbacks are created
            // once and never refreshed.
            transitions.ExitTransitionValue exit = transitions.EnterExitTransitions.exitFade(transitions.AnimationSpecs.tween(200, 2, easing), 2);
            transitions.TweenSpecValue txCfg2 = transitions.AnimationSpecs.tween(240, 2, easing);
            Object exitOffset = composer.rememberedValue();
            if (exitOffset == empty) {
                exitOffset = new StatelessCallback(5);
                composer.updateRememberedValue(exitOffset);
            }
            // The modifier slot is passed through, and the content receives the icon kind and the
            // remembered title rather than base.
            animation.AnimatedVisibilities.animatedVisibility(visible, modifier, enter,
                    exit.plus(transitions.EnterExitTransitions.exitSlide((Function1) exitOffset, txCfg2)), null,
                    lambdas.RememberedLambdas.rememberComposableLambda(-1859877217, new lambdas.AppMenuLambdas(iconKind, 2, title), composer), composer,
                    $dirty & 0x70 | 0x30000, 16);
        } else {
            composer.skipToGroupEnd();
        }
        compose.runtime.RestartScope scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.updateScope(new FolderTitleRestart(base, modifier, iconKind, changed, 0));
    }

    // Remembers the last non-null value passed in, so content can outlive its source while animating out
    public static final Object rememberLastNonNull(Object value, compose.runtime.AppComposer composer) {
        // Each call site owns its own one-element array, created in its slot the first time.
        Object lastSeen$delegate = composer.rememberedValue();
        if (lastSeen$delegate == compose.runtime.EmptySlotHolder.Empty) {
            lastSeen$delegate = new Object[1];
            composer.updateRememberedValue(lastSeen$delegate);
        }
        Object[] arr = (Object[]) lastSeen$delegate;
        // Null never overwrites the stored value; passing A, then null, then B returns A, A, B.
        if (value != null) {
            arr[0] = value;
        }
        // Returns null only while every value passed so far has been null.
        return arr[0];
    }

    static {
        // Plain numbers assigned to the float constants; AppTile reads MenuPadding as a dp radius.
        MenuHeight = 250;
        MenuPadding = 10;
    }
}
