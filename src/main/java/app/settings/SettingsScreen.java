/*
 * Builds the settings panel and its sub screens as composable functions that read ViewModelState
 * and the DevicePrefs, KidsMode and Updater singletons. SettingsPanel sets up a back callback and
 * two visibility effects, animates a full-size scrim, can show MainSettingsContent in an inline
 * card while the panel is hidden, and animates PanelContent with screen, variant and vm in and
 * out. MainSettingsContent lays out three columns: clock and shortcuts with a network status line,
 * a column of optional action buttons, and the VolumeSection and BrightnessSection sliders.
 * DeviceSettingsList, InputSourceList, AccessibilitySection and AboutSection each build one column
 * that starts with a back GlyphButton running a ScreenActionTask on vm. Every function first packs
 * a change code per parameter into a dirty int, then runs either its body or the composer.skipToGroupEnd()
 * branch depending on composer.shouldExecute, and finally registers a restart object that holds its arguments
 * and the original changed value.
 */
package app.settings;

import androidx.compose.ui.platform.CompositionLocalsKt;
import compose.runtime.LocalMapHolder;
import compose.runtime.RestartScope;
import app.aerial.SwitchLambda;
import lambdas.MenuClickHandlers;
import compose.runtime.EmptySlotMarker;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.wallpaper.AppMenuKt;
import app.wallpaper.ClockWidgetKt;
import widgets.DurationsKt;

import devices.DeviceInfo;
import devices.InputLabel;
import devices.InputLabels;
import devices.InputType;

import profile.DevicePrefs;
import prefs.KidsMode;
import profile.Limits;
import settings.KidsUsage;
import profile.UserMode;

import aerial.guard.FunctionReferenceAdapter;
import state.IndexedLambda;
import state.Screen;
import aerial.guard.ScreenActionTask;
import state.SettingsVariant;
import state.ViewModelEffect;
import aerial.guard.ViewModelState;

import system.DefaultHomeState;
import system.DisplayControl;
import system.InputSource;
import system.NetworkStatus;
import system.SystemHelper;
import system.VolumeState;

import theme.Easings;
import theme.Icon;
import theme.IconKind;
import theme.Palette;
import theme.StatusIcons;
import theme.Typography;

import ui.AlphaLayer;
import ui.FocusTracker;
import ui.Modifiers;
import ui.SliderKeyHandler;

import update.Available;
import update.Checking;
import update.Downloaded;
import update.Downloading;
import update.Failed;
import update.Installing;
import update.ReleaseNote;
import update.UpdateFlags;
import update.UpdateStatus;
import update.Updater;

import android.content.Context;
import android.content.Intent;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;


import androidx.compose.foundation.ScrollState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;

/**
 * Composables of the settings panel and its sub screens.
 */
public abstract class SettingsScreen {
    /**
     * Upper width bound passed to modifiers.DpModifiers.widthIn for the inline card in
     * SettingsPanel; the static block below assigns 900.
     */
    public static final float MAX_CONTENT_WIDTH;

    static {
        MAX_CONTENT_WIDTH = 900;
    }

    /**
     * Shows the brightness control: a GlyphButton when vm.brightness holds null, otherwise a
     * SliderItem whose label and step count depend on tenSteps, vm.brightnessBoosted and whether
     * SystemHelper.brightnessController() returned non-null. The change callback is a
     * FunctionReferenceAdapter bound to vm.adjustBrightness(int), so the slider reports integer
     * adjustments and vm owns the resulting value.
     */
    public static final void BrightnessSection(ViewModelState vm, boolean tenSteps, compose.runtime.AppComposer composer, int changed) {
        composer.startRestartGroup(1535980544);
        int dirty;
        // Each parameter owns a three-bit field of the flag int: vm uses 0x6 and tenSteps 0x30. A
        // nonzero field in changed is copied as the caller's code; otherwise vm gets 4 or 2 and
        // tenSteps 32 or 16, depending on what the composer reports for the value.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changedInstance(vm) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedBoolean(tenSteps) ? 32 : 16;
        }
        // The second argument is false only when the masked bits equal 18, meaning vm holds code
        // 2, tenSteps holds code 16 and bit 0 is clear; e.g. dirty 0x12 gives 0x12 & 0x13 = 18, so
        // the else branch calls composer.skipToGroupEnd() instead of building the control.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object cachedController = composer.rememberedValue();
            EmptySlotMarker empty = compose.runtime.EmptySlotHolder.Empty;
            // The controller probe runs only when the slot holds the empty marker; on later passes
            // the stored Boolean is read back, so the probe is not repeated while that value is
            // returned.
            if (cachedController == empty) {
                cachedController = SystemHelper.brightnessController() != null;
                composer.updateRememberedValue(cachedController);
            }
            boolean hasController = (Boolean) cachedController;
            Float value = (Float) vm.brightness.getValue();
            IconKind icon = Icon.Sun;
            // A null brightness takes its own group, keyed -184482880, and renders a plain button
            // that runs ContextAction kind 1 with vm and context; that action is rebuilt whenever
            // vm or context reports a change.
            if (value == null) {
                composer.startReplaceGroup(-184482880);
                String title = ui.TextComposables.resourceString(2131492881, composer);
                boolean invalid = composer.changedInstance(vm) | composer.changedInstance(context);
                Object onClick = composer.rememberedValue();
                if (invalid || onClick == empty) {
                    onClick = new ContextAction(vm, context, 1);
                    composer.updateRememberedValue(onClick);
                }
                // The subtitle is the resource string with " ›" appended through compose.runtime.ComposeHelpers.concat, the same
                // suffix pattern used by the power and accessibility rows.
                AppMenuKt.GlyphButton(icon, title, (Function0) onClick, null, null, false, compose.runtime.ComposeHelpers.concat(ui.TextComposables.resourceString(2131492882, composer), " \u203a"), null, composer, 6,
                        184);
                composer.endNodeOrReplaceGroup(false);
            } else {
                composer.startReplaceGroup(-184196688);
                String title = ui.TextComposables.resourceString(2131492881, composer);
                // Label rules in priority order: "10+" whenever brightnessBoosted equals TRUE (a
                // null counts as not boosted), otherwise the value scaled to ten or one hundred
                // and rounded; e.g. 0.47 becomes "5" with tenSteps and "47" without.
                String label = kotlin.jvm.internal.Intrinsics.areEqual((Boolean) vm.brightnessBoosted.getValue(), Boolean.TRUE) ? "10+"
                        : tenSteps ? String.valueOf(Math.round(value.floatValue() * 10))
                        : String.valueOf(Math.round(value.floatValue() * 100));
                int steps;
                // Step count: 10 whenever tenSteps is set, also 10 without tenSteps when a
                // brightness controller exists, and 20 only when tenSteps is false and no
                // controller was found.
                if (!tenSteps) {
                    if (!hasController) {
                        steps = 20;
                    } else {
                        steps = 10;
                    }
                } else {
                    steps = 10;
                }
                boolean invalid = composer.changedInstance(vm);
                Object onChangeRef = composer.rememberedValue();
                // The function reference is rebuilt only when vm reports a change, so SliderItem
                // receives the same onChange instance across passes while vm stays the same.
                if (invalid || onChangeRef == empty) {
                    FunctionReferenceAdapter reference = new FunctionReferenceAdapter(1, vm, ViewModelState.class, "adjustBrightness", "adjustBrightness(I)V", 0, 0, 9);
                    composer.updateRememberedValue(reference);
                    onChangeRef = reference;
                }
                lambdas.BoundFunctionReference function = (lambdas.BoundFunctionReference) onChangeRef;
                float floatValue = value;
                Function1 onChange = (Function1) function;
                // This click handler, lambdas.BuiltInDeviceClick with 26, has no inputs and is built once; the custom
                // device row in DeviceSettingsList uses the same construction.
                Object onClick = composer.rememberedValue();
                if (onClick == empty) {
                    onClick = new lambdas.BuiltInDeviceClick(26);
                    composer.updateRememberedValue(onClick);
                }
                // 12582918 is 0xC00006: the low 6 fills the icon field and 0xC00000 fills the
                // onClick field, so SliderItem copies those two codes instead of testing them;
                // defaults 64 sets the modifier's default bit, so the null modifier is replaced by
                // Modifier.Companion.
                SliderItem(icon, title, floatValue, label, steps, onChange, null, (Function0) onClick, composer, 12582918, 64);
                composer.endNodeOrReplaceGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        // After the body or the skip, composer.endRestartGroup() returns the scope, if any, and its d field gets
        // a BrightnessSectionRestart holding vm, tenSteps and the original changed value, so a
        // rerun starts from the caller's codes rather than the computed dirty bits.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new BrightnessSectionRestart(vm, tenSteps, changed));
        }
    }

    /**
     * Draws one selectable row by passing onClick, a full-width modifier, focusRequester and 1.03F
     * to compose.PressHelpers.Pressable, with SettingRowContent(label, checked) as the content; callers pass a null
     * focusRequester for every row except the one meant to take focus first.
     */
    public static final void SettingRow(String label, boolean checked, FocusRequester focusRequester, Function0 onClick, compose.runtime.AppComposer composer, int changed) {
        composer.startRestartGroup(-483238850);
        // The label field is always computed from composer.changed(label) and ORed over changed, unlike
        // the other three fields, which are tested only when their bits in changed are zero.
        int dirty = (composer.changed(label) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedBoolean(checked) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(focusRequester) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
        }
        // 1170 is 0x492 = 2 | 16 | 128 | 1024, the low code of all four fields; the body is
        // skipped only when label, checked, focusRequester and onClick all carry that code and bit
        // 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            lambdas.AppComposableLambda content = lambdas.RememberedLambdas.rememberComposableLambda(574436800, new SettingRowContent(label, checked), composer);
            // The flag argument remaps fields into compose.PressHelpers.Pressable's layout: dirty >> 9 & 0xe moves
            // onClick's code (2048 or 1024) down to 4 or 2, and dirty << 3 & 0x1c00 lifts
            // focusRequester's code (256 or 128) up to 2048 or 1024; 0xc06030 fills the fields of
            // the fixed modifier, scale and content arguments.
            compose.PressHelpers.Pressable(onClick, modifiers.DpModifiers.FillMaxWidth, false, focusRequester, 1.03F, null, null, content, composer,
                    dirty >> 9 & 0xe | 0xc06030 | dirty << 3 & 0x1c00, 100);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SettingRowRestart(label, checked, focusRequester, onClick, changed));
        }
    }

    /**
     * Top-level panel: registers a back callback and two visibility effects, animates a full-size
     * scrim, optionally shows MainSettingsContent in an inline card while the panel is hidden, and
     * animates PanelContent in and out. visible, screen, vm, now, onOpen, onClose, showInline,
     * compact and variant each contribute a field to the flag int, so a change in any of them
     * reaches the tests below.
     */
    public static final void SettingsPanel(boolean visible, Screen screen, ViewModelState vm, LocalDateTime now, Function1 onOpen, Function0 onClose,
            boolean showInline, boolean unusedFlag, boolean compact, SettingsVariant variant, compose.runtime.AppComposer composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vm, "vm");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(now, "now");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onOpen, "onOpen");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClose, "onClose");
        composer.startRestartGroup(-457991161);
        // Each field is computed unconditionally and ORed over changed; screen and variant are
        // compared by ordinal, so two values with the same ordinal count as equal. Field
        // positions: visible 0x6, screen 0x30, vm 0x180, now 0xc00, onOpen 0x6000, onClose
        // 0x30000, showInline 0x180000, compact 0x6000000, variant 0x30000000.
        int dirty = changed | (composer.changedBoolean(visible) ? 4 : 2) | (composer.changedInt(screen.ordinal()) ? 32 : 16) | (composer.changedInstance(vm) ? 256 : 128)
                | (composer.changedInstance(now) ? 2048 : 1024) | (composer.changedInstance(onOpen) ? 16384 : 8192) | (composer.changedInstance(onClose) ? 131072 : 65536)
                | (composer.changedBoolean(showInline) ? 1048576 : 524288) | (composer.changedBoolean(compact) ? 67108864 : 33554432)
                | (composer.changedInt(variant.ordinal()) ? 536870912 : 268435456);
        // 302589074 is 0x12092492, the low codes of all nine fields; the body is skipped only when
        // every field reports that code and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12092493) != 302589074)) {
            // The back callback captures screen, onClose and vm, so it is rebuilt when screen's
            // field is 32, onClose's field is 131072 or vm reports a change; otherwise the stored
            // lambdas.SettingsBackHandler is reused.
            boolean invalid = (dirty & 0x70) == 32 | (dirty & 0x70000) == 131072 | composer.changedInstance(vm);
            Object backHandler = composer.rememberedValue();
            EmptySlotMarker empty = compose.runtime.EmptySlotHolder.Empty;
            if (invalid || backHandler == empty) {
                backHandler = new lambdas.SettingsBackHandler(screen, onClose, vm, 5);
                composer.updateRememberedValue(backHandler);
            }
            Function0 onBack = (Function0) backHandler;
            // visibleFlags keeps only visible's code (4 or 2); it serves as the rebuild test for
            // both effects and is forwarded to util.StdlibAndUiCalls.backHandler and to both animation calls.
            int visibleFlags = dirty & 0xe;
            util.StdlibAndUiCalls.backHandler(visible, onBack, composer, visibleFlags);
            Boolean visibleKey = visible;
            // A code of 4 rebuilds VisibilityEffect with the new visible value; that same Boolean
            // is the key handed to compose.runtime.ComposeRuntime.launchedEffect.
            int visibleChanged = visibleFlags == 4 ? 1 : 0;
            Object visibilityEffect = composer.rememberedValue();
            if (visibleChanged != 0 || visibilityEffect == empty) {
                visibilityEffect = new VisibilityEffect(visible, null);
                composer.updateRememberedValue(visibilityEffect);
            }
            compose.runtime.ComposeRuntime.launchedEffect(composer, (Function2) visibilityEffect, visibleKey);
            Boolean panelKey = visible;
            // PanelVisibilityEffect also captures vm, so it is rebuilt on a visible change or a vm
            // change, and it is keyed by visible as well.
            boolean panelInvalid = visibleFlags == 4 | composer.changedInstance(vm);
            Object panelEffect = composer.rememberedValue();
            if (panelInvalid || panelEffect == empty) {
                panelEffect = new PanelVisibilityEffect(visible, vm, null, 0);
                composer.updateRememberedValue(panelEffect);
            }
            compose.runtime.ComposeRuntime.launchedEffect(composer, (Function2) panelEffect, panelKey);
            // The scrim uses 180 to enter and 140 to leave, both with Easings.standard; the panel
            // content further down uses 180 plus 260 on Easings.emphasized to enter and 140 plus
            // 160 to leave.
            androidx.compose.animation.core.Easing easing = Easings.standard;
            transitions.EnterTransitionValue enter = transitions.EnterExitTransitions.enterFade(transitions.AnimationSpecs.tween(180, 2, easing), 2);
            transitions.ExitTransitionValue exit = transitions.EnterExitTransitions.exitFade(transitions.AnimationSpecs.tween(140, 2, easing), 2);
            lambdas.AppComposableLambda scrim = lambdas.RememberedLambdas.rememberComposableLambda(-1671669537, new PanelScrim(onClose, 0), composer);
            Modifier fillMaxSize = modifiers.DpModifiers.FillMaxSize;
            // The scrim fills the whole size and its content is PanelScrim(onClose, 0), so both
            // the scrim and the back callback lead to onClose.
            animation.AnimatedVisibilities.animatedVisibility(visible, fillMaxSize, enter, exit, null, scrim, composer, 0x30030 | visibleFlags, 16);
            MeasurePolicy boxPolicy = layout.Boxes.boxMeasurePolicy(ui.AlignmentConstants.TopCenter);
            // Node-emitting block: the 64-bit compound key is folded to an int, the locals and
            // materialized modifier are taken, and after composer.startReusableNode() either
            // composer.createNode(constructor) or composer.useNode() runs depending on composer.inserting; policy,
            // locals, key hash and modifier are then set in that order. This block is closed by
            // the composer.endNodeOrReplaceGroup(true) at the end of the body, after the card and the panel animation.
            long compoundKey = composer.compositeKeyHashCode;
            // Folding XORs the upper 32 bits into the lower ones; e.g. a key of 0x0000000100000002
            // gives 0x00000003.
            int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
            LocalMapHolder locals = composer.currentCompositionLocalMap();
            Modifier modifier = compose.ComposedModifiers.materializeModifier(composer, fillMaxSize);
            node.UiNodeFactory constructor = node.UiNodeProperties.Constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            node.UiNodeSetter setPolicy = node.UiNodeProperties.SetMeasurePolicy;
            compose.runtime.ComposeRuntime.set(composer, setPolicy, boxPolicy);
            node.UiNodeSetter setLocals = node.UiNodeProperties.SetResolvedCompositionLocals;
            compose.runtime.ComposeRuntime.set(composer, setLocals, locals);
            node.UiNodeSetter setKeyHash = node.UiNodeProperties.SetCompositeKeyHash;
            // The key hash is written only when composer.inserting is true or the stored value differs
            // from keyHash, so an unchanged hash is not set again on later passes.
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                compose.InlinedCalls.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            node.UiNodeSetter setModifier = node.UiNodeProperties.SetModifier;
            compose.runtime.ComposeRuntime.set(composer, setModifier, modifier);
            // The inline card appears only when showInline is set and the panel is hidden; the
            // else branch opens an empty group with a different key so the composer.endNodeOrReplaceGroup(false) after
            // the if closes whichever group was opened.
            if (showInline && !visible) {
                composer.startReplaceGroup(-545703875);
                Object layerBlock = composer.rememberedValue();
                if (layerBlock == empty) {
                    layerBlock = new IndexedLambda(22);
                    composer.updateRememberedValue(layerBlock);
                }
                Function1 layer = (Function1) layerBlock;
                Modifier layered = graphics.GraphicsLayers.graphicsLayer(Modifier.Companion, layer);
                float padding = 24;
                // The card modifier chains the IndexedLambda(22) layer, the values 24, 88, 24 and
                // 0 through modifiers.DpModifiers.paddingMasked, full width limited to MAX_CONTENT_WIDTH by modifiers.DpModifiers.widthIn,
                // Palette.panelBackground with 24, and finally 22 through modifiers.DpModifiers.padding.
                Modifier cardModifier = modifiers.DpModifiers.padding(Modifiers.background(modifiers.DpModifiers.widthIn(modifiers.DpModifiers.paddingMasked(layered,
                        padding, 88, padding, 0.0F, 8).then(modifiers.DpModifiers.FillMaxWidth), 0.0F, MAX_CONTENT_WIDTH, 1), Palette.panelBackground, padding),
                        22);
                MeasurePolicy cardPolicy = layout.Boxes.boxMeasurePolicy(ui.AlignmentConstants.TopStart);
                long cardKey = composer.compositeKeyHashCode;
                int cardHash = (int) (cardKey ^ cardKey >>> 32);
                LocalMapHolder cardLocals = composer.currentCompositionLocalMap();
                Modifier cardMaterialized = compose.ComposedModifiers.materializeModifier(composer, cardModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                compose.runtime.ComposeRuntime.set(composer, setPolicy, cardPolicy);
                compose.runtime.ComposeRuntime.set(composer, setLocals, cardLocals);
                if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), cardHash)) {
                    compose.InlinedCalls.setCompositeKeyHash(cardHash, composer, cardHash, setKeyHash);
                }
                compose.runtime.ComposeRuntime.set(composer, setModifier, cardMaterialized);
                int shifted = dirty >> 6;
                // Flags for MainSettingsContent: shifted = dirty >> 6 moves vm's code from 0x180
                // to 0x6 and now's code from 0xc00 to 0x30; 0x6180 fills the visible and active
                // fields for the constant false arguments, and dirty << 3 & 0x70000 lifts onOpen's
                // code from 0x6000 to 0x30000. defaults 8 marks variant as defaulted, so the null
                // becomes SettingsVariant.Default.
                MainSettingsContent(vm, now, false, null, false, onOpen, composer, shifted & 0x70 | (shifted & 0xe | 0x6180) | dirty << 3 & 0x70000, 8);
                composer.endNodeOrReplaceGroup(true);
            } else {
                composer.startReplaceGroup(-554073131);
            }
            composer.endNodeOrReplaceGroup(false);
            transitions.EnterTransitionValue fadeIn = transitions.EnterExitTransitions.enterFade(transitions.AnimationSpecs.tween(180, 2, easing), 2);
            // The panel enters by combining the 180 fade spec with transitions.EnterExitTransitions.enterSlide driven by
            // IndexedLambda(23) and the 260 emphasized spec; it leaves by combining 140 with
            // transitions.EnterExitTransitions.exitSlide driven by IndexedLambda(24) and 160. Both offset lambdas are built once and
            // never rebuilt.
            transitions.TweenSpecValue slideInSpec = transitions.AnimationSpecs.tween(260, 2, Easings.emphasized);
            Object slideInOffset = composer.rememberedValue();
            if (slideInOffset == empty) {
                slideInOffset = new IndexedLambda(23);
                composer.updateRememberedValue(slideInOffset);
            }
            transitions.EnterTransitionValue panelEnter = fadeIn.plus(transitions.EnterExitTransitions.enterSlide((Function1) slideInOffset, slideInSpec));
            transitions.ExitTransitionValue fadeOut = transitions.EnterExitTransitions.exitFade(transitions.AnimationSpecs.tween(140, 2, easing), 2);
            transitions.TweenSpecValue slideOutSpec = transitions.AnimationSpecs.tween(160, 2, easing);
            Object slideOutOffset = composer.rememberedValue();
            if (slideOutOffset == empty) {
                slideOutOffset = new IndexedLambda(24);
                composer.updateRememberedValue(slideOutOffset);
            }
            // PanelContent receives screen, variant, vm, onOpen, now, visible and compact, so the
            // per-screen content is chosen there rather than in this function; visibleFlags |
            // 0x30000 forwards visible's code.
            animation.AnimatedVisibilities.animatedVisibility(visible, null, panelEnter, fadeOut.plus(transitions.EnterExitTransitions.exitSlide((Function1) slideOutOffset, slideOutSpec)), null,
                    lambdas.RememberedLambdas.rememberComposableLambda(-963554331, new SettingsPanelContent(screen, variant, vm, onOpen, now, visible, compact), composer), composer, visibleFlags | 0x30000, 18);
            composer.endNodeOrReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart keeps all ten arguments and the original changed value, so a rerun
            // recomputes every field.
            scope.updateScope(new SettingsPanelRestart(visible, screen, vm, now, onOpen, onClose, showInline, unusedFlag, compact, variant, changed));
        }
    }

    /**
     * Input device settings screen: a back button, then four headed sections fed by DevicePrefs:
     * primary inputs checked against a hidden list, extended inputs, a network device choice with
     * a none row and an optional custom id row, and built-in on and off rows. Every row is a
     * SettingRow; the screen's focusRequester is attached only to the first primary row and is
     * handed with visible to FocusOnShowEffect.
     */
    public static final void DeviceSettingsList(ViewModelState vm, boolean visible, compose.runtime.AppComposer composer, int changed) {
        composer.startRestartGroup(903625203);
        int dirty = changed | (composer.changedInstance(vm) ? 4 : 2) | (composer.changedBoolean(visible) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Object cachedFocus = composer.rememberedValue();
            EmptySlotMarker empty = compose.runtime.EmptySlotHolder.Empty;
            // The requester is created through compose.runtime.ComposeHelpers.rememberFocusRequester only when the slot holds the empty marker
            // and is reused otherwise, so focus requests target the same object across passes.
            FocusRequester focusRequester = (FocusRequester) (cachedFocus == empty ? compose.runtime.ComposeHelpers.rememberFocusRequester(composer) : cachedFocus);
            Boolean visibleKey = visible;
            // visible's code is 32 when it changed, which rebuilds FocusOnShowEffect kind 0 with
            // the new value; the effect is keyed by visible itself.
            int visibleChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object focusEffect = composer.rememberedValue();
            if (visibleChanged != 0 || focusEffect == empty) {
                focusEffect = new FocusOnShowEffect(visible, focusRequester, null, 0);
                composer.updateRememberedValue(focusEffect);
            }
            compose.runtime.ComposeRuntime.launchedEffect(composer, (Function2) focusEffect, visibleKey);
            Modifier base = Modifier.Companion;
            // The column gets 470 through modifiers.DpModifiers.heightIn and is combined by ui.TextComposables.verticalScroll with the object from
            // ui.TextComposables.rememberScroll(composer); InputSourceList uses the same construction.
            Modifier columnModifier = ui.TextComposables.verticalScroll(modifiers.DpModifiers.heightIn(base, 470), ui.TextComposables.rememberScroll(composer));
            layout.ColumnPolicy columnPolicy = layout.ColumnMeasurePolicies.columnMeasurePolicy(layout.Arrangements.Top, ui.AlignmentConstants.Start, composer, 0);
            long compoundKey = composer.compositeKeyHashCode;
            int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
            LocalMapHolder locals = composer.currentCompositionLocalMap();
            Modifier materialized = compose.ComposedModifiers.materializeModifier(composer, columnModifier);
            node.UiNodeFactory constructor = node.UiNodeProperties.Constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetMeasurePolicy, columnPolicy);
            compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetResolvedCompositionLocals, locals);
            node.UiNodeSetter setKeyHash = node.UiNodeProperties.SetCompositeKeyHash;
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                compose.InlinedCalls.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetModifier, materialized);
            String backTitle = ui.TextComposables.resourceString(2131492898, composer);
            boolean invalid = composer.changedInstance(vm);
            Object backAction = composer.rememberedValue();
            if (invalid || backAction == empty) {
                // The back button runs ScreenActionTask kind 10; each screen passes its own kind
                // (11 for the none row, 12 in AboutSection, 13 and 14 in InputSourceList, 15 in
                // AccessibilitySection).
                backAction = new ScreenActionTask(vm, 10);
                composer.updateRememberedValue(backAction);
            }
            Function0 onBack = (Function0) backAction;
            AppMenuKt.GlyphButton(Icon.ChevronLeft, backTitle, onBack, null, null, false, null, null, composer, 6, 248);
            // vm.inputSources() is read once and the same list drives both the extended section
            // and the network section, so both show the same sources in the same order.
            ArrayList list = vm.inputSources();
            compose.FoundationCalls.Spacer(composer, modifiers.DpModifiers.height(base, 10));
            String primaryHeader = ui.TextComposables.resourceString(2131492894, composer);
            TextStyle headerStyle = Typography.label;
            float sidePadding = 14;
            float bottomPadding = 6;
            ui.TextComposables.basicText(primaryHeader, modifiers.DpModifiers.paddingMasked(base, sidePadding, 0.0F, 0.0F, bottomPadding, 6), headerStyle, null, 0, false, 0, 0,
                    composer, 48, 1016);
            composer.startReplaceGroup(1882989537);
            // Primary rows come from vm.primaryInputs() instead; a row is checked when its id is
            // absent from DevicePrefs.hiddenPrimaryIds().
            Iterator iterator = vm.primaryInputs().iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // index only turns negative after wrapping past Integer.MAX_VALUE; then util.StdlibAndUiCalls.throwIndexOverflow()
                // is called and null is thrown, which raises a NullPointerException if that call
                // returns.
                if (index < 0) {
                    util.StdlibAndUiCalls.throwIndexOverflow();
                    throw null;
                }
                InputSource source = (InputSource) next;
                boolean enabled = !DevicePrefs.hiddenPrimaryIds().contains(source.id);
                String rowLabel = deviceLabel(source);
                FocusRequester rowFocus = index == 0 ? focusRequester : null;
                // The toggle captures enabled, so a change in that Boolean rebuilds the
                // DeviceToggleAction with the new state, just as a vm or source change does.
                boolean rowInvalid = composer.changedInstance(vm) | composer.changedInstance(source) | composer.changedBoolean(enabled);
                Object toggle = composer.rememberedValue();
                if (rowInvalid || toggle == empty) {
                    // DeviceToggleAction kind 0 serves primary rows and kind 1 extended rows; both
                    // capture the row's checked value at the time they were built.
                    toggle = new DeviceToggleAction(vm, source, enabled, 0);
                    composer.updateRememberedValue(toggle);
                }
                SettingRow(rowLabel, enabled, rowFocus, (Function0) toggle, composer, 0);
                index = nextIndex;
            }
            composer.endNodeOrReplaceGroup(false);
            String primaryHint = ui.TextComposables.resourceString(2131492895, composer);
            TextStyle hintStyle = Typography.caption;
            float topPadding = 8;
            ui.TextComposables.basicText(primaryHint, modifiers.DpModifiers.paddingMasked(base, sidePadding, topPadding, sidePadding, 0.0F, 8), hintStyle, null, 0, false, 0, 0, composer,
                    0, 1016);
            float sectionGap = 18;
            compose.FoundationCalls.Spacer(composer, modifiers.DpModifiers.height(base, sectionGap));
            String extendedHeader = ui.TextComposables.resourceString(2131492896, composer);
            TextStyle extendedHeaderStyle = Typography.label;
            ui.TextComposables.basicText(extendedHeader, modifiers.DpModifiers.paddingMasked(base, sidePadding, 0.0F, 0.0F, bottomPadding, 6), extendedHeaderStyle, null, 0, false, 0, 0,
                    composer, 48, 1016);
            composer.startReplaceGroup(1883013184);
            int size = list.size();
            int extendedIndex = 0;
            while (extendedIndex < size) {
                Object next = list.get(extendedIndex);
                extendedIndex++;
                InputSource source = (InputSource) next;
                boolean contains = DevicePrefs.extendedIds().contains(source.id);
                String rowLabel = deviceLabel(source);
                boolean rowInvalid = composer.changedInstance(vm) | composer.changedInstance(source) | composer.changedBoolean(contains);
                Object toggle = composer.rememberedValue();
                if (rowInvalid || toggle == empty) {
                    toggle = new DeviceToggleAction(vm, source, contains, 1);
                    composer.updateRememberedValue(toggle);
                }
                // 384 is 0x180, filling the focusRequester field for the constant null, so
                // SettingRow copies that code instead of testing it.
                SettingRow(rowLabel, contains, null, (Function0) toggle, composer, 384);
            }
            composer.endNodeOrReplaceGroup(false);
            String extendedHint = ui.TextComposables.resourceString(2131492897, composer);
            TextStyle extendedHintStyle = Typography.caption;
            ui.TextComposables.basicText(extendedHint, modifiers.DpModifiers.paddingMasked(base, sidePadding, topPadding, sidePadding, 0.0F, 8), extendedHintStyle, null, 0, false, 0, 0, composer,
                    0, 1016);
            compose.FoundationCalls.Spacer(composer, modifiers.DpModifiers.height(base, sectionGap));
            String networkHeader = ui.TextComposables.resourceString(2131492889, composer);
            TextStyle networkHeaderStyle = Typography.label;
            ui.TextComposables.basicText(networkHeader, modifiers.DpModifiers.paddingMasked(base, sidePadding, 0.0F, 0.0F, bottomPadding, 6), networkHeaderStyle, null, 0, false, 0, 0,
                    composer, 48, 1016);
            String noneLabel = ui.TextComposables.resourceString(2131492891, composer);
            // The none row is checked only when both DevicePrefs.selectedDeviceId() and
            // DevicePrefs.customDeviceId() return null; e.g. a custom id alone leaves it
            // unchecked.
            boolean noneSelected = !(DevicePrefs.selectedDeviceId() != null || DevicePrefs.customDeviceId() != null);
            boolean noneInvalid = composer.changedInstance(vm);
            Object noneAction = composer.rememberedValue();
            if (noneInvalid || noneAction == empty) {
                noneAction = new ScreenActionTask(vm, 11);
                composer.updateRememberedValue(noneAction);
            }
            SettingRow(noneLabel, noneSelected, null, (Function0) noneAction, composer, 384);
            // A custom id adds one row that is always checked; its label is the name of the device
            // vm.findDevice returns, falling back to the raw id when no device or no name is
            // found.
            String customId = DevicePrefs.customDeviceId();
            if (customId == null) {
                composer.startReplaceGroup(-1755092893);
            } else {
                composer.startReplaceGroup(-1755092892);
                DeviceInfo info = vm.findDevice(customId);
                if (info != null) {
                    String name = info.name;
                    if (name != null) {
                        customId = name;
                    }
                }
                Object customAction = composer.rememberedValue();
                if (customAction == empty) {
                    customAction = new lambdas.BuiltInDeviceClick(26);
                    composer.updateRememberedValue(customAction);
                }
                // 3504 is 0xDB0 = 0x30 | 0x180 | 0xC00: the constant checked value, the null
                // focusRequester and the input-free click handler all have their fields filled,
                // leaving only the label to be tested.
                SettingRow(customId, true, null, (Function0) customAction, composer, 3504);
            }
            composer.endNodeOrReplaceGroup(false);
            composer.startReplaceGroup(1883054115);
            int networkSize = list.size();
            int networkIndex = 0;
            while (networkIndex < networkSize) {
                Object next = list.get(networkIndex);
                networkIndex++;
                InputSource source = (InputSource) next;
                String rowLabel = deviceLabel(source);
                String id = source.id;
                // A network row is checked when its id equals DevicePrefs.selectedDeviceId() by
                // kotlin.jvm.internal.Intrinsics.areEqual; its MenuClickHandlers handler with 2 captures vm and the source and is rebuilt when
                // either reports a change.
                boolean selected = kotlin.jvm.internal.Intrinsics.areEqual(id, DevicePrefs.selectedDeviceId());
                boolean rowInvalid = composer.changedInstance(vm) | composer.changedInstance(source);
                Object select = composer.rememberedValue();
                if (rowInvalid || select == empty) {
                    select = new MenuClickHandlers(vm, 2, source);
                    composer.updateRememberedValue(select);
                }
                SettingRow(rowLabel, selected, null, (Function0) select, composer, 384);
            }
            composer.endNodeOrReplaceGroup(false);
            String networkHint = ui.TextComposables.resourceString(2131492890, composer);
            TextStyle networkHintStyle = Typography.caption;
            ui.TextComposables.basicText(networkHint, modifiers.DpModifiers.paddingMasked(base, sidePadding, topPadding, sidePadding, 0.0F, 8), networkHintStyle, null, 0, false, 0, 0, composer,
                    0, 1016);
            compose.FoundationCalls.Spacer(composer, modifiers.DpModifiers.height(base, sectionGap));
            String builtInHeader = ui.TextComposables.resourceString(2131492892, composer);
            TextStyle builtInHeaderStyle = Typography.label;
            ui.TextComposables.basicText(builtInHeader, modifiers.DpModifiers.paddingMasked(base, sidePadding, 0.0F, 0.0F, bottomPadding, 6), builtInHeaderStyle, null, 0, false, 0, 0,
                    composer, 48, 1016);
            // The built-in section is two rows whose checked states are useBuiltIn() and its
            // negation, each read at its own call; their lambdas.BuiltInDeviceClick handlers (27 for on, 28 for off)
            // are built once. 3456 is 0xD80, filling the focusRequester and onClick fields.
            String onLabel = ui.TextComposables.resourceString(2131493151, composer);
            boolean useBuiltIn = DevicePrefs.useBuiltIn();
            Object onAction = composer.rememberedValue();
            if (onAction == empty) {
                onAction = new lambdas.BuiltInDeviceClick(27);
                composer.updateRememberedValue(onAction);
            }
            SettingRow(onLabel, useBuiltIn, null, (Function0) onAction, composer, 3456);
            String offLabel = ui.TextComposables.resourceString(2131493150, composer);
            boolean notBuiltIn = !DevicePrefs.useBuiltIn();
            Object offAction = composer.rememberedValue();
            if (offAction == empty) {
                offAction = new lambdas.BuiltInDeviceClick(28);
                composer.updateRememberedValue(offAction);
            }
            SettingRow(offLabel, notBuiltIn, null, (Function0) offAction, composer, 3456);
            // The closing hint reuses networkHintStyle, which is Typography.caption like the other
            // hints.
            ui.TextComposables.basicText(ui.TextComposables.resourceString(2131492893, composer), modifiers.DpModifiers.paddingMasked(base, sidePadding, topPadding, sidePadding, 0.0F, 8), networkHintStyle,
                    null, 0, false, 0, 0, composer, 0, 1016);
            composer.endNodeOrReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // SectionRestart kind 0 reruns this screen; AboutSection uses the same class with kind
            // 1.
            scope.updateScope(new SectionRestart(vm, visible, changed, 0));
        }
    }

    /**
     * Builds a row title from the source: the name alone when subtitle is null, otherwise name, a
     * middle dot and subtitle; e.g. name "TV" and subtitle "HDMI 1" give "TV · HDMI 1". The name
     * is returned as it is, even when null.
     */
    public static final String deviceLabel(InputSource source) {
        String subtitle = source.subtitle;
        String name = source.name;
        if (subtitle != null) {
            String joined = name + " \u00b7 " + subtitle;
            if (joined != null) {
                return joined;
            }
        }
        return name;
    }

    /**
     * Input picker screen: a back button, an empty-state message when vm.inputSources() is empty,
     * one GlyphButton per source with an icon chosen from its type and a subtitle from several
     * fallbacks, and a settings button shown only when vm.primaryInputs() is non-empty. Selecting
     * a row calls onSelect through MenuClickHandlers with 3, and InputFocusEffect receives visible,
     * focusSettings, the list, vm and both focus requesters.
     */
    public static final void InputSourceList(ViewModelState vm, boolean visible, boolean focusSettings, Function1 onSelect, compose.runtime.AppComposer composer, int changed) {
        composer.startRestartGroup(-1162102188);
        int dirty = changed | (composer.changedInstance(vm) ? 4 : 2) | (composer.changedBoolean(visible) ? 32 : 16) | (composer.changedBoolean(focusSettings) ? 256 : 128) | (composer.changedInstance(onSelect) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Object cachedFocus = composer.rememberedValue();
            EmptySlotMarker empty = compose.runtime.EmptySlotHolder.Empty;
            // Two requesters are kept: firstFocus for the first source row and settingsFocusCached
            // for the trailing settings button; each is created once through compose.runtime.ComposeHelpers.rememberFocusRequester and reused.
            FocusRequester firstFocus = (FocusRequester) (cachedFocus == empty ? compose.runtime.ComposeHelpers.rememberFocusRequester(composer) : cachedFocus);
            Object cachedSettingsFocus = composer.rememberedValue();
            FocusRequester settingsFocusCached = (FocusRequester) (cachedSettingsFocus == empty ? compose.runtime.ComposeHelpers.rememberFocusRequester(composer) : cachedSettingsFocus);
            ArrayList list = vm.inputSources();
            Boolean visibleKey = visible;
            Boolean settingsKey = focusSettings;
            // The focus effect is rebuilt when focusSettings' code is 256, visible's code is 32,
            // or the list or vm reports a change; settingsFocus is assigned in both branches, so
            // the settings button gets the same requester the effect holds.
            boolean invalid = (dirty & 0x380) == 256 | (dirty & 0x70) == 32 | composer.changedInstance(list) | composer.changedInstance(vm);
            Object cachedEffect = composer.rememberedValue();
            Object focusEffect;
            FocusRequester settingsFocus;
            if (!invalid && cachedEffect != empty) {
                focusEffect = cachedEffect;
                settingsFocus = settingsFocusCached;
            } else {
                focusEffect = new InputFocusEffect(visible, focusSettings, list, vm, settingsFocus = settingsFocusCached, firstFocus, null, 0);
                composer.updateRememberedValue(focusEffect);
            }
            // The effect is keyed by both visible and focusSettings through compose.runtime.ComposeRuntime.launchedEffect.
            compose.runtime.ComposeRuntime.launchedEffect(visibleKey, settingsKey, (Function2) focusEffect, composer);
            Modifier base = Modifier.Companion;
            Modifier columnModifier = ui.TextComposables.verticalScroll(modifiers.DpModifiers.heightIn(base, 470), ui.TextComposables.rememberScroll(composer));
            layout.ColumnPolicy columnPolicy = layout.ColumnMeasurePolicies.columnMeasurePolicy(layout.Arrangements.Top, ui.AlignmentConstants.Start, composer, 0);
            long compoundKey = composer.compositeKeyHashCode;
            int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
            LocalMapHolder locals = composer.currentCompositionLocalMap();
            Modifier materialized = compose.ComposedModifiers.materializeModifier(composer, columnModifier);
            node.UiNodeFactory constructor = node.UiNodeProperties.Constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetMeasurePolicy, columnPolicy);
            compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetResolvedCompositionLocals, locals);
            node.UiNodeSetter setKeyHash = node.UiNodeProperties.SetCompositeKeyHash;
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                compose.InlinedCalls.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetModifier, materialized);
            String backTitle = ui.TextComposables.resourceString(2131492888, composer);
            boolean backInvalid = composer.changedInstance(vm);
            Object backAction = composer.rememberedValue();
            if (backInvalid || backAction == empty) {
                backAction = new ScreenActionTask(vm, 13);
                composer.updateRememberedValue(backAction);
            }
            Function0 onBack = (Function0) backAction;
            AppMenuKt.GlyphButton(Icon.ChevronLeft, backTitle, onBack, null, null, false, null, null, composer, 6, 248);
            compose.FoundationCalls.Spacer(composer, modifiers.DpModifiers.height(base, 8));
            // An empty source list adds a message in Typography.label; the row loop below then
            // runs zero times.
            if (list.isEmpty()) {
                composer.startReplaceGroup(-1128305022);
                String emptyText = ui.TextComposables.resourceString(2131492906, composer);
                TextStyle emptyStyle = Typography.label;
                ui.TextComposables.basicText(emptyText, modifiers.DpModifiers.padding(base, 14), emptyStyle, null, 0, false, 0, 0, composer, 48, 1016);
            } else {
                composer.startReplaceGroup(-1170834108);
            }
            composer.endNodeOrReplaceGroup(false);
            // The string for the current source is looked up once before the loop and shared by
            // all rows.
            String currentLabel = ui.TextComposables.resourceString(2131492982, composer);
            composer.startReplaceGroup(240705181);
            int size = list.size();
            int index = 0;
            int position = 0;
            while (position < size) {
                Object next = list.get(position);
                position++;
                int nextIndex = index + 1;
                if (index < 0) {
                    util.StdlibAndUiCalls.throwIndexOverflow();
                    throw null;
                }
                InputSource source = (InputSource) next;
                // Icon by type ordinal: 0 and 1 give Hdmi, 2 Antenna, 3 Av, 4 Usb, 5 Input; any
                // other ordinal throws kotlin.NoWhenBranchMatchedException.
                int ordinal = source.type.ordinal();
                FocusRequester rowFocus = null;
                IconKind icon;
                if (ordinal != 0 && ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                if (ordinal != 5) {
                                    throw new kotlin.NoWhenBranchMatchedException();
                                }
                                icon = Icon.Input;
                            } else {
                                icon = Icon.Usb;
                            }
                        } else {
                            icon = Icon.Av;
                        }
                    } else {
                        icon = Icon.Antenna;
                    }
                } else {
                    icon = Icon.Hdmi;
                }
                String name = source.name;
                MutableState labelCache = InputLabels.cache;
                // Subtitle priority: a stored InputLabels entry's label, else the string for that
                // entry's type.labelRes, else source.subtitle, else the shared current string when
                // source.isCurrent, else null. Each branch opens and closes its own groups so the
                // group count matches whichever path ran.
                InputLabel inputLabel = InputLabels.find(source.id);
                String subtitle;
                if (inputLabel == null) {
                    composer.startReplaceGroup(-1028768805);
                    composer.endNodeOrReplaceGroup(false);
                    subtitle = null;
                } else {
                    composer.startReplaceGroup(-1028768804);
                    subtitle = inputLabel.label;
                    if (subtitle == null) {
                        composer.startReplaceGroup(1366861370);
                        InputType type = inputLabel.type;
                        if (type == null) {
                            composer.startReplaceGroup(1366861369);
                            composer.endNodeOrReplaceGroup(false);
                            subtitle = null;
                        } else {
                            composer.startReplaceGroup(1366861370);
                            subtitle = ui.TextComposables.resourceString(type.labelRes, composer);
                            composer.endNodeOrReplaceGroup(false);
                        }
                    } else {
                        composer.startReplaceGroup(1983754270);
                    }
                    composer.endNodeOrReplaceGroup(false);
                    composer.endNodeOrReplaceGroup(false);
                }
                if (subtitle == null) {
                    subtitle = source.subtitle;
                    if (subtitle == null) {
                        if (source.isCurrent) {
                            subtitle = currentLabel;
                        } else {
                            subtitle = null;
                        }
                    }
                }
                if (index == 0) {
                    rowFocus = firstFocus;
                }
                // 0x1c00 is onSelect's field, so 2048 means onSelect changed; the handler also
                // depends on source, and only the row at index 0 receives firstFocus.
                boolean rowInvalid = (dirty & 0x1c00) == 2048 | composer.changedInstance(source);
                Object select = composer.rememberedValue();
                if (rowInvalid || select == empty) {
                    select = new MenuClickHandlers(onSelect, 3, source);
                    composer.updateRememberedValue(select);
                }
                AppMenuKt.GlyphButton(icon, name, (Function0) select, null, rowFocus, false, subtitle, null, composer, 0, 168);
                index = nextIndex;
            }
            composer.endNodeOrReplaceGroup(false);
            // The settings button needs at least one primary input, the same list
            // DeviceSettingsList uses for its first section; it shares that screen's back-title
            // resource, runs ScreenActionTask kind 14 and carries settingsFocus.
            if (!vm.primaryInputs().isEmpty()) {
                composer.startReplaceGroup(-1127098657);
                compose.FoundationCalls.Spacer(composer, modifiers.DpModifiers.height(base, 10));
                String settingsTitle = ui.TextComposables.resourceString(2131492898, composer);
                boolean settingsInvalid = composer.changedInstance(vm);
                Object settingsAction = composer.rememberedValue();
                if (settingsInvalid || settingsAction == empty) {
                    settingsAction = new ScreenActionTask(vm, 14);
                    composer.updateRememberedValue(settingsAction);
                }
                Function0 onSettings = (Function0) settingsAction;
                AppMenuKt.GlyphButton(Icon.Gear, settingsTitle, onSettings, null, settingsFocus, false, null, null, composer, 24582, 232);
            } else {
                composer.startReplaceGroup(-1170834108);
            }
            composer.endNodeOrReplaceGroup(false);
            composer.endNodeOrReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new InputSourceListRestart(vm, visible, focusSettings, onSelect, changed));
        }
    }

    /**
     * Compact status column: clock and date, an optional timer line from KidsMode, then
     * VolumeSection, BrightnessSection and a button bound to vm.leaveKidsMode(). It also drives
     * StatusRefreshSection with visible as the active flag; the display, volume and brightness probes
     * run once and their results are kept in slots.
     */
    public static final void StatusHeader(ViewModelState vm, LocalDateTime time, boolean visible, compose.runtime.AppComposer composer, int changed) {
        composer.startRestartGroup(-1817046647);
        int dirty = changed | (composer.changedInstance(vm) ? 4 : 2) | (composer.changedInstance(time) ? 32 : 16) | (composer.changedBoolean(visible) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Object cachedFocus = composer.rememberedValue();
            EmptySlotMarker empty = compose.runtime.EmptySlotHolder.Empty;
            FocusRequester focusRequester = (FocusRequester) (cachedFocus == empty ? compose.runtime.ComposeHelpers.rememberFocusRequester(composer) : cachedFocus);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object cachedDisplay = composer.rememberedValue();
            if (cachedDisplay == empty) {
                DisplayControl display = DisplayControl.INSTANCE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                // hasDisplay records whether DisplayControl.find returned a non-null result; it
                // later selects ten-step brightness.
                cachedDisplay = display.find(context) != null;
                composer.updateRememberedValue(cachedDisplay);
            }
            boolean hasDisplay = (Boolean) cachedDisplay;
            Object cachedVolume = composer.rememberedValue();
            if (cachedVolume == empty) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                cachedVolume = !compose.PressHelpers.isVolumeFixed(context);
                composer.updateRememberedValue(cachedVolume);
            }
            boolean showVolume = (Boolean) cachedVolume;
            Object cachedBrightness = composer.rememberedValue();
            if (cachedBrightness == empty) {
                // Brightness is shown only when both compose.PressHelpers.isPlaybackDevice() and
                // SystemHelper.isManaged(context) are false.
                cachedBrightness = !compose.PressHelpers.isPlaybackDevice() && !SystemHelper.isManaged(context);
                composer.updateRememberedValue(cachedBrightness);
            }
            boolean showBrightness = (Boolean) cachedBrightness;
            // vmFlags copies vm's code and fills the second field with 0x30 so callees take that
            // field as given; visibleFlags carries visible's code in the 0x380 field, which is
            // where StatusRefreshSection keeps active.
            int vmFlags = dirty & 0xe | 0x30;
            int visibleFlags = dirty & 0x380;
            StatusRefreshSection(vm, hasDisplay, visible, composer, vmFlags | visibleFlags);
            int visibleChanged = visibleFlags == 256 ? 1 : 0;
            Object focusEffect = composer.rememberedValue();
            if (visibleChanged != 0 || focusEffect == empty) {
                focusEffect = new FocusOnShowEffect(visible, focusRequester, null, 1);
                composer.updateRememberedValue(focusEffect);
            }
            // The effect object is rebuilt when visible's code is 256, but the key handed to
            // compose.runtime.ComposeRuntime.launchedEffect is the constant kotlin.Unit.INSTANCE rather than visible.
            compose.runtime.ComposeRuntime.launchedEffect(composer, (Function2) focusEffect, kotlin.Unit.INSTANCE);
            layout.ColumnPolicy columnPolicy = layout.ColumnMeasurePolicies.columnMeasurePolicy(layout.Arrangements.Top, ui.AlignmentConstants.Start, composer, 0);
            long compoundKey = composer.compositeKeyHashCode;
            int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
            LocalMapHolder locals = composer.currentCompositionLocalMap();
            Modifier base = Modifier.Companion;
            Modifier materialized = compose.ComposedModifiers.materializeModifier(composer, base);
            node.UiNodeFactory constructor = node.UiNodeProperties.Constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetMeasurePolicy, columnPolicy);
            compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetResolvedCompositionLocals, locals);
            node.UiNodeSetter setKeyHash = node.UiNodeProperties.SetCompositeKeyHash;
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                compose.InlinedCalls.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetModifier, materialized);
            String timeText = ClockWidgetKt.timeText(time, composer);
            TextStyle clockStyle = Typography.clock;
            long fontSize = Typography.fontSizeOf(Typography.clockLarge);
            compose.ComposedModifiers.checkArithmetic(fontSize);
            // The clock style is Typography.clock with a value built by compose.ComposedModifiers.pack from 1.05 times
            // units.TextUnits.value(fontSize) and the bits of fontSize under 0xff00000000L; MainSettingsContent
            // builds its clock the same way.
            ui.TextComposables.basicText(timeText, null,
                    textstyle.TextStyleCopy.copy(clockStyle, 0L, compose.ComposedModifiers.pack(units.TextUnits.value(fontSize) * 1.05F, fontSize & 0xff00000000L), null, 0L, null, 0, 16777213),
                    null, 0, false, 0, 0, composer, 0, 1018);
            String dateText = ClockWidgetKt.dateText(time, composer);
            TextStyle labelStyle = Typography.label;
            ui.TextComposables.basicText(dateText, null, labelStyle, null, 0, false, 0, 0, composer, 0, 1018);
            List units = DurationsKt.UNITS;
            composer.startReplaceGroup(-1941444051);
            Limits limits;
            String timerText;
            // The timer line is left out only in Elders mode with daily, session, break and night
            // limits all zero or negative; limits is read only in Elders mode because the &&
            // short-circuits.
            if (KidsMode.mode() == UserMode.Elders && (limits = KidsMode.limits()).dailyMinutes <= 0 && limits.sessionMinutes <= 0 && limits.breakMinutes <= 0 && limits.nightMinutes <= 0) {
                composer.endNodeOrReplaceGroup(false);
                timerText = null;
            } else {
                long currentTimeMillis = System.currentTimeMillis();
                KidsUsage usage = KidsMode.usage();
                long lockedUntil = usage.lockedUntil;
                long usedMillis = usage.used;
                // While lockedUntil is in the future, the line shows the unlock time in the system
                // zone formatted by "%d:%02d", e.g. hour 7 and minute 5 give 7:05.
                if (lockedUntil > currentTimeMillis) {
                    composer.startReplaceGroup(-1529879741);
                    LocalTime unlockTime = Instant.ofEpochMilli(usage.lockedUntil).atZone(ZoneId.systemDefault()).toLocalTime();
                    timerText = ui.TextComposables.resourceString(2131492899,
                            new Object[]{String.format("%d:%02d",
                            Arrays.copyOf(new Object[]{Integer.valueOf(unlockTime.getHour()),
                            Integer.valueOf(unlockTime.getMinute())}, 2))}, composer);
                    composer.endNodeOrReplaceGroup(false);
                    composer.endNodeOrReplaceGroup(false);
                } else {
                    composer.startReplaceGroup(-1551206315);
                    composer.endNodeOrReplaceGroup(false);
                    // Otherwise a remainingMinutes of 0 shows the used time formatted by
                    // DurationsKt.formatDuration.
                    int remainingMinutes = KidsMode.remainingMinutes(currentTimeMillis);
                    if (remainingMinutes == 0) {
                        composer.startReplaceGroup(-1529735095);
                        timerText = ui.TextComposables.resourceString(2131492903, new Object[]{DurationsKt.formatDuration(usedMillis, composer)}, composer);
                        composer.endNodeOrReplaceGroup(false);
                        composer.endNodeOrReplaceGroup(false);
                    } else {
                        composer.startReplaceGroup(-1551206315);
                        composer.endNodeOrReplaceGroup(false);
                        // A nonzero budget shows what is left: remainingMinutes * 60000 -
                        // usedMillis, floored at 0; e.g. 30 minutes with 600000 used gives 1800000
                        // - 600000 = 1200000, and 5 minutes with 400000 used gives 0.
                        long remaining = remainingMinutes * 60000L - usedMillis;
                        timerText = ui.TextComposables.resourceString(2131492902, new Object[]{DurationsKt.formatDuration(remaining < 0L ? 0L : remaining, composer)}, composer);
                        composer.endNodeOrReplaceGroup(false);
                    }
                }
            }
            // When present, the timer text follows a 6 spacer and uses labelStyle tinted with
            // Palette.secondaryText.
            if (timerText == null) {
                composer.startReplaceGroup(-697333024);
            } else {
                composer.startReplaceGroup(-697333023);
                compose.FoundationCalls.Spacer(composer, modifiers.DpModifiers.height(base, 6));
                ui.TextComposables.basicText(timerText, null, textstyle.TextStyleCopy.copy(labelStyle, Palette.secondaryText, 0L, null, 0L, null, 0, 16777214), null, 0, false, 0, 0, composer, 0,
                        1018);
            }
            composer.endNodeOrReplaceGroup(false);
            compose.FoundationCalls.Spacer(composer, modifiers.DpModifiers.height(base, 12));
            if (showVolume) {
                composer.startReplaceGroup(-697022279);
                // The volume slider gets the screen's focusRequester, which is also attached to
                // the leave button below and handed to FocusOnShowEffect.
                VolumeSection(vm, focusRequester, composer, vmFlags);
                compose.FoundationCalls.Spacer(composer, modifiers.DpModifiers.height(base, 6));
            } else {
                composer.startReplaceGroup(-710194737);
            }
            composer.endNodeOrReplaceGroup(false);
            if (showBrightness) {
                composer.startReplaceGroup(-1407954261);
                // hasDisplay is passed as tenSteps, so brightness uses ten steps whenever
                // DisplayControl found a display.
                BrightnessSection(vm, hasDisplay, composer, vmFlags);
            } else {
                composer.startReplaceGroup(-710194737);
            }
            composer.endNodeOrReplaceGroup(false);
            compose.FoundationCalls.Spacer(composer, modifiers.DpModifiers.height(base, 6));
            // The leave button's title switches on whether KidsMode.mode() is Kids; the
            // ActionReference to leaveKidsMode is rebuilt only when vm changes.
            String leaveTitle = ui.TextComposables.resourceString(KidsMode.mode() == UserMode.Kids ? 2131492901 : 2131492884, composer);
            boolean invalid = composer.changedInstance(vm);
            Object leaveRef = composer.rememberedValue();
            if (invalid || leaveRef == empty) {
                leaveRef = new ActionReference(0, vm, ViewModelState.class, "leaveKidsMode", "leaveKidsMode()V", 0, 0, 0);
                composer.updateRememberedValue(leaveRef);
            }
            Function0 onLeave = (Function0) (lambdas.BoundFunctionReference) leaveRef;
            AppMenuKt.GlyphButton(Icon.Shield, leaveTitle, onLeave, null, focusRequester, false, null, null, composer, 24582, 232);
            composer.endNodeOrReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenRestart(vm, time, visible, changed));
        }
    }

    /**
     * Main settings row with three columns. The left column shows clock, date, three SettingsItem
     * shortcuts (inputs, network, gear) and a network status line; the middle shows optional kids,
     * photo, power, update, default-home and version buttons; the right holds VolumeSection and
     * BrightnessSection. Bit 8 of defaults replaces variant with SettingsVariant.Default, and the
     * three shortcuts share the lastFocus state whose current requester goes to VolumeSection.
     */
    public static final void MainSettingsContent(ViewModelState vm, LocalDateTime time, boolean visible, SettingsVariant variant, boolean active, Function1 onOpen, compose.runtime.AppComposer composer,
            int changed, int defaults) {
        composer.startRestartGroup(1946121470);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(vm) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(time) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedBoolean(visible) ? 256 : 128;
        }
        // A defaulted variant fills its field with 0xc00 so it is never compared; otherwise the
        // variant is compared by ordinal, with null mapped to -1.
        int variantDefault = defaults & 8;
        if (variantDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInt(variant == null ? -1 : variant.ordinal()) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedBoolean(active) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onOpen) ? 131072 : 65536;
        }
        SettingsVariant currentVariant;
        // 74898 is 0x12492, the low codes of vm, time, visible, variant, active and onOpen; the
        // body is skipped only when all six carry them and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            if (variantDefault != 0) {
                currentVariant = SettingsVariant.Default;
            } else {
                currentVariant = variant;
            }
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object cachedDisplay = composer.rememberedValue();
            EmptySlotMarker empty = compose.runtime.EmptySlotHolder.Empty;
            if (cachedDisplay == empty) {
                DisplayControl display = DisplayControl.INSTANCE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                cachedDisplay = display.find(context) != null;
                composer.updateRememberedValue(cachedDisplay);
            }
            boolean hasDisplay = (Boolean) cachedDisplay;
            Object cachedVolume = composer.rememberedValue();
            if (cachedVolume == empty) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                cachedVolume = !compose.PressHelpers.isVolumeFixed(context);
                composer.updateRememberedValue(cachedVolume);
            }
            boolean showVolume = (Boolean) cachedVolume;
            Object cachedBrightness = composer.rememberedValue();
            if (cachedBrightness == empty) {
                cachedBrightness = !compose.PressHelpers.isPlaybackDevice() && !SystemHelper.isManaged(context);
                composer.updateRememberedValue(cachedBrightness);
            }
            boolean showBrightness = (Boolean) cachedBrightness;
            int vmFlags = dirty & 0xe;
            int vmFlagsWithTime = vmFlags | 0x30;
            // active's code moves from the 0x6000 field to 0x380 through dirty >> 6 & 0x380; e.g.
            // 16384 becomes 256, the value StatusRefreshSection tests as changed. vmFlagsWithTime
            // copies vm's code and fills the second field.
            StatusRefreshSection(vm, hasDisplay, active, composer, dirty >> 6 & 0x380 | vmFlagsWithTime);
            Object cachedInputFocus = composer.rememberedValue();
            // Four requesters are created once: inputFocus, photoFocus, networkFocus and
            // gearFocus; inputFocus and photoFocus also go to InitialFocusEffect.
            FocusRequester inputFocus = (FocusRequester) (cachedInputFocus == empty ? compose.runtime.ComposeHelpers.rememberFocusRequester(composer) : cachedInputFocus);
            Object cachedPhotoFocus = composer.rememberedValue();
            FocusRequester photoFocus = (FocusRequester) (cachedPhotoFocus == empty ? compose.runtime.ComposeHelpers.rememberFocusRequester(composer) : cachedPhotoFocus);
            Object cachedNetworkFocus = composer.rememberedValue();
            FocusRequester networkFocus = (FocusRequester) (cachedNetworkFocus == empty ? compose.runtime.ComposeHelpers.rememberFocusRequester(composer) : cachedNetworkFocus);
            Object cachedGearFocus = composer.rememberedValue();
            FocusRequester gearFocus = (FocusRequester) (cachedGearFocus == empty ? compose.runtime.ComposeHelpers.rememberFocusRequester(composer) : cachedGearFocus);
            Object cachedLastFocus = composer.rememberedValue();
            // lastFocus is a state created through compose.runtime.ComposeRuntime.mutableStateOf with inputFocus as its first value; the
            // three FocusTracker modifiers receive it, and VolumeSection reads its current value
            // as its requester.
            if (cachedLastFocus == empty) {
                cachedLastFocus = compose.runtime.ComposeRuntime.mutableStateOf(inputFocus);
                composer.updateRememberedValue(cachedLastFocus);
            }
            MutableState lastFocus = (MutableState) cachedLastFocus;
            boolean vmInvalid = composer.changedInstance(vm);
            Object cachedVmEffect = composer.rememberedValue();
            if (vmInvalid || cachedVmEffect == empty) {
                // ViewModelEffect kind 10 is keyed by the constant kotlin.Unit.INSTANCE and rebuilt only when
                // vm reports a change.
                cachedVmEffect = new ViewModelEffect(vm, null, 10);
                composer.updateRememberedValue(cachedVmEffect);
            }
            Function2 vmEffect = (Function2) cachedVmEffect;
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            compose.runtime.ComposeRuntime.launchedEffect(composer, vmEffect, unit);
            Boolean visibleKey = visible;
            // The initial-focus effect is rebuilt when variant's code is 2048 or visible's code is
            // 256, and it is keyed by visible and currentVariant.
            int focusChanged = ((dirty & 0x1c00) == 2048 ? 1 : 0) | ((dirty & 0x380) == 256 ? 1 : 0);
            Object cachedFocusEffect = composer.rememberedValue();
            if (focusChanged != 0 || cachedFocusEffect == empty) {
                cachedFocusEffect = new InitialFocusEffect(visible, currentVariant, photoFocus, inputFocus, null, 0);
                composer.updateRememberedValue(cachedFocusEffect);
            }
            compose.runtime.ComposeRuntime.launchedEffect(visibleKey, currentVariant, (Function2) cachedFocusEffect, composer);
            // The row spaces its columns by 22 and aligns them to ui.AlignmentConstants.Top; the left column's
            // modifier comes from compose.InlinedCalls.rowWeight(1.05F) and the other two from compose.InlinedCalls.rowWeight(1.0F).
            layout.RowColumnArrangement rowArrangement = layout.Arrangements.spacedBy(22);
            Alignment.Vertical top = ui.AlignmentConstants.Top;
            layout.RowPolicy rowPolicy = layout.RowMeasurePolicies.rowMeasurePolicy(rowArrangement, top, composer, 6);
            long compoundKey = composer.compositeKeyHashCode;
            int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
            LocalMapHolder locals = composer.currentCompositionLocalMap();
            Modifier materialized = compose.ComposedModifiers.materializeModifier(composer, modifiers.DpModifiers.FillMaxWidth);
            node.UiNodeFactory constructor = node.UiNodeProperties.Constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            node.UiNodeSetter setPolicy = node.UiNodeProperties.SetMeasurePolicy;
            compose.runtime.ComposeRuntime.set(composer, setPolicy, rowPolicy);
            node.UiNodeSetter setLocals = node.UiNodeProperties.SetResolvedCompositionLocals;
            compose.runtime.ComposeRuntime.set(composer, setLocals, locals);
            node.UiNodeSetter setKeyHash = node.UiNodeProperties.SetCompositeKeyHash;
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                compose.InlinedCalls.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            node.UiNodeSetter setModifier = node.UiNodeProperties.SetModifier;
            compose.runtime.ComposeRuntime.set(composer, setModifier, materialized);
            Modifier leftWeight = compose.InlinedCalls.rowWeight(1.05F);
            layout.StartArrangement columnArrangement = layout.Arrangements.Top;
            Alignment.Horizontal start = ui.AlignmentConstants.Start;
            layout.ColumnPolicy leftPolicy = layout.ColumnMeasurePolicies.columnMeasurePolicy(columnArrangement, start, composer, 0);
            long leftKey = composer.compositeKeyHashCode;
            int leftHash = (int) (leftKey ^ leftKey >>> 32);
            LocalMapHolder leftLocals = composer.currentCompositionLocalMap();
            Modifier leftMaterialized = compose.ComposedModifiers.materializeModifier(composer, leftWeight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            compose.runtime.ComposeRuntime.set(composer, setPolicy, leftPolicy);
            compose.runtime.ComposeRuntime.set(composer, setLocals, leftLocals);
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), leftHash)) {
                compose.InlinedCalls.setCompositeKeyHash(leftHash, composer, leftHash, setKeyHash);
            }
            compose.runtime.ComposeRuntime.set(composer, setModifier, leftMaterialized);
            String timeText = ClockWidgetKt.timeText(time, composer);
            TextStyle clockStyle = Typography.clock;
            long fontSize = Typography.fontSizeOf(Typography.clockLarge);
            compose.ComposedModifiers.checkArithmetic(fontSize);
            ui.TextComposables.basicText(timeText, null,
                    textstyle.TextStyleCopy.copy(clockStyle, 0L, compose.ComposedModifiers.pack(units.TextUnits.value(fontSize) * 1.05F, 0xff00000000L & fontSize), null, 0L, null, 0, 16777213),
                    null, 0, false, 0, 0, composer, 0, 1018);
            ui.TextComposables.basicText(ClockWidgetKt.dateText(time, composer), null, Typography.label, null, 0, false, 0, 0, composer, 0, 1018);
            float iconSize = 14;
            Modifier base = Modifier.Companion;
            compose.FoundationCalls.Spacer(composer, modifiers.DpModifiers.height(base, iconSize));
            layout.RowPolicy buttonsPolicy = layout.RowMeasurePolicies.rowMeasurePolicy(layout.Arrangements.spacedBy(12), top, composer, 6);
            long buttonsKey = composer.compositeKeyHashCode;
            int buttonsHash = (int) (buttonsKey ^ buttonsKey >>> 32);
            LocalMapHolder buttonsLocals = composer.currentCompositionLocalMap();
            Modifier buttonsMaterialized = compose.ComposedModifiers.materializeModifier(composer, base);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            compose.runtime.ComposeRuntime.set(composer, setPolicy, buttonsPolicy);
            compose.runtime.ComposeRuntime.set(composer, setLocals, buttonsLocals);
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), buttonsHash)) {
                compose.InlinedCalls.setCompositeKeyHash(buttonsHash, composer, buttonsHash, setKeyHash);
            }
            compose.runtime.ComposeRuntime.set(composer, setModifier, buttonsMaterialized);
            String inputTitle = ui.TextComposables.resourceString(2131492888, composer);
            Object cachedInputTracker = composer.rememberedValue();
            FocusRequester inputTrackerFocus;
            MutableState trackedFocus;
            // Each FocusTracker is built once with its own requester, the shared lastFocus and
            // kind 1, 2 or 3; trackedFocus and inputTrackerFocus are assigned in both branches so
            // later code sees the same objects either way.
            if (cachedInputTracker == empty) {
                cachedInputTracker = new FocusTracker(inputTrackerFocus = inputFocus, trackedFocus = lastFocus, 1);
                composer.updateRememberedValue(cachedInputTracker);
            } else {
                trackedFocus = lastFocus;
                inputTrackerFocus = inputFocus;
            }
            Modifier inputModifier = focus.FocusModifiers.onFocusChanged(base, (Function1) cachedInputTracker);
            boolean inputInvalid = composer.changedInstance(vm) | composer.changedInstance(context);
            Object inputAction = composer.rememberedValue();
            if (inputInvalid || inputAction == empty) {
                // The inputs shortcut runs ContextAction kind 0 with vm and context;
                // BrightnessSection uses kind 1 of the same class.
                inputAction = new ContextAction(vm, context, 0);
                composer.updateRememberedValue(inputAction);
            }
            Function0 onInput = (Function0) inputAction;
            SettingsItem(Icon.Input, inputTitle, inputTrackerFocus, inputModifier, onInput, composer, 390);
            // Shortcut icon by network type ordinal: 1 gives Ethernet, 2 Offline, and every other
            // ordinal, including 0, Wifi.
            int networkType = ((NetworkStatus) vm.networkState.getValue()).type.ordinal();
            IconKind statusIcon = Icon.Ethernet;
            IconKind offlineIcon = Icon.Offline;
            IconKind wifiIcon = Icon.Wifi;
            IconKind networkIcon;
            if (networkType != 1) {
                if (networkType != 2) {
                    networkIcon = wifiIcon;
                } else {
                    networkIcon = offlineIcon;
                }
            } else {
                networkIcon = statusIcon;
            }
            String networkTitle = ui.TextComposables.resourceString(2131492905, composer);
            Object cachedNetworkTracker = composer.rememberedValue();
            FocusRequester networkTrackerFocus;
            if (cachedNetworkTracker == empty) {
                cachedNetworkTracker = new FocusTracker(networkTrackerFocus = networkFocus, trackedFocus, 2);
                composer.updateRememberedValue(cachedNetworkTracker);
            } else {
                networkTrackerFocus = networkFocus;
            }
            Modifier networkModifier = focus.FocusModifiers.onFocusChanged(base, (Function1) cachedNetworkTracker);
            boolean contextInvalid = composer.changedInstance(vm) | composer.changedInstance(context);
            // onOpenFlags isolates onOpen's field; 131072 means onOpen changed, which rebuilds
            // both OpenSettingsAction handlers (kind 0 for network, kind 1 for gear) along with vm
            // and context changes.
            int onOpenFlags = dirty & 0x70000;
            boolean networkInvalid = contextInvalid | onOpenFlags == 131072;
            Object networkAction = composer.rememberedValue();
            if (networkInvalid || networkAction == empty) {
                networkAction = new OpenSettingsAction(vm, context, onOpen, 0);
                composer.updateRememberedValue(networkAction);
            }
            SettingsItem(networkIcon, networkTitle, networkTrackerFocus, networkModifier, (Function0) networkAction, composer, 384);
            String gearTitle = ui.TextComposables.resourceString(2131492909, composer);
            Object cachedGearTracker = composer.rememberedValue();
            FocusRequester gearTrackerFocus;
            if (cachedGearTracker == empty) {
                cachedGearTracker = new FocusTracker(gearTrackerFocus = gearFocus, trackedFocus, 3);
                composer.updateRememberedValue(cachedGearTracker);
            } else {
                gearTrackerFocus = gearFocus;
            }
            Modifier gearModifier = focus.FocusModifiers.onFocusChanged(base, (Function1) cachedGearTracker);
            boolean gearInvalid = onOpenFlags == 131072 | (composer.changedInstance(vm) | composer.changedInstance(context));
            Object gearAction = composer.rememberedValue();
            if (gearInvalid || gearAction == empty) {
                gearAction = new OpenSettingsAction(vm, context, onOpen, 1);
                composer.updateRememberedValue(gearAction);
            }
            Function0 onGear = (Function0) gearAction;
            SettingsItem(Icon.Gear, gearTitle, gearTrackerFocus, gearModifier, onGear, composer, 390);
            composer.endNodeOrReplaceGroup(true);
            float gap = 10;
            compose.FoundationCalls.Spacer(composer, modifiers.DpModifiers.height(base, gap));
            // The status line reads vm.network again instead of reusing the earlier value; its row
            // spaces items by 6 and centers them vertically.
            NetworkStatus value = (NetworkStatus) vm.networkState.getValue();
            Alignment.Vertical centerVertically = ui.AlignmentConstants.CenterVertically;
            layout.RowPolicy statusPolicy = layout.RowMeasurePolicies.rowMeasurePolicy(layout.Arrangements.spacedBy(6), centerVertically, composer, 54);
            long statusKey = composer.compositeKeyHashCode;
            int statusHash = (int) (statusKey ^ statusKey >>> 32);
            LocalMapHolder statusLocals = composer.currentCompositionLocalMap();
            Modifier statusMaterialized = compose.ComposedModifiers.materializeModifier(composer, base);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            compose.runtime.ComposeRuntime.set(composer, setPolicy, statusPolicy);
            compose.runtime.ComposeRuntime.set(composer, setLocals, statusLocals);
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), statusHash)) {
                compose.InlinedCalls.setCompositeKeyHash(statusHash, composer, statusHash, setKeyHash);
            }
            compose.runtime.ComposeRuntime.set(composer, setModifier, statusMaterialized);
            // Status icon by type ordinal: 0 gives Wifi, 1 keeps the initial Ethernet, 2 Offline;
            // unlike the shortcut icon above, any other ordinal throws kotlin.NoWhenBranchMatchedException.
            int statusType = value.type.ordinal();
            if (statusType != 0) {
                if (statusType != 1) {
                    if (statusType != 2) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    statusIcon = offlineIcon;
                }
            } else {
                statusIcon = wifiIcon;
            }
            long secondary = Palette.secondaryText;
            float signal = value.signal;
            // lastFocusState aliases trackedFocus so the right column can read its value after
            // these groups close.
            State lastFocusState = trackedFocus;
            StatusIcons.Signal(statusIcon, secondary, iconSize, null, signal, composer, 384, 8);
            int labelType = value.type.ordinal();
            String networkLabel;
            // Label by type: ordinal 0 shows the SSID, or a fallback string when ssid is null; 1
            // and 2 show fixed strings; any other ordinal closes its group and throws.
            if (labelType != 0) {
                if (labelType != 1) {
                    if (labelType != 2) {
                        composer.startReplaceGroup(-1338100846);
                        composer.endNodeOrReplaceGroup(false);
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    networkLabel = compose.runtime.ComposeHelpers.groupedStringResource(composer, -1338093769, 2131493050, composer, false);
                } else {
                    networkLabel = compose.runtime.ComposeHelpers.groupedStringResource(composer, -1338096360, 2131493049, composer, false);
                }
            } else {
                composer.startReplaceGroup(1468596770);
                networkLabel = value.ssid;
                if (networkLabel == null) {
                    networkLabel = compose.runtime.ComposeHelpers.groupedStringResource(composer, -1338098860, 2131493052, composer, false);
                } else {
                    composer.startReplaceGroup(-1338099232);
                    composer.endNodeOrReplaceGroup(false);
                }
                composer.endNodeOrReplaceGroup(false);
            }
            TextStyle captionStyle = Typography.caption;
            // The status label's width is limited to 140 through modifiers.DpModifiers.widthIn.
            ui.TextComposables.basicText(networkLabel, modifiers.DpModifiers.widthIn(base, 0.0F, 140, 1), captionStyle, null, 2, false, 1, 0, composer,
                    1597488, 936);
            // A LoadingIndicator in Palette.secondaryText follows the label only while
            // value.connecting is true.
            if (value.connecting) {
                composer.startReplaceGroup(-1338085436);
                ClockWidgetKt.LoadingIndicator(secondary, null, compose.ComposedModifiers.sp(9), composer, 384, 2);
            } else {
                composer.startReplaceGroup(1450173935);
            }
            composer.endNodeOrReplaceGroup(false);
            // These two closes end the status row and then the left column.
            composer.endNodeOrReplaceGroup(true);
            composer.endNodeOrReplaceGroup(true);
            Modifier middleWeight = compose.InlinedCalls.rowWeight(1.0F);
            layout.ColumnPolicy middlePolicy = layout.ColumnMeasurePolicies.columnMeasurePolicy(columnArrangement, start, composer, 0);
            long middleKey = composer.compositeKeyHashCode;
            int middleHash = (int) (middleKey ^ middleKey >>> 32);
            LocalMapHolder middleLocals = composer.currentCompositionLocalMap();
            Modifier middleMaterialized = compose.ComposedModifiers.materializeModifier(composer, middleWeight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            compose.runtime.ComposeRuntime.set(composer, setPolicy, middlePolicy);
            compose.runtime.ComposeRuntime.set(composer, setLocals, middleLocals);
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), middleHash)) {
                compose.InlinedCalls.setCompositeKeyHash(middleHash, composer, middleHash, setKeyHash);
            }
            compose.runtime.ComposeRuntime.set(composer, setModifier, middleMaterialized);
            // The kids button needs both KidsMode.isSupported() and a true KidsMode.enabledState;
            // its title switches on whether the mode is Kids, and it runs ScreenActionTask kind 5.
            if (KidsMode.isSupported() && (Boolean) KidsMode.enabledState.getValue()) {
                composer.startReplaceGroup(1192129572);
                String kidsTitle = ui.TextComposables.resourceString(KidsMode.mode() == UserMode.Kids ? 2131492900 : 2131492883, composer);
                boolean kidsInvalid = composer.changedInstance(vm);
                Object kidsAction = composer.rememberedValue();
                if (kidsInvalid || kidsAction == empty) {
                    kidsAction = new ScreenActionTask(vm, 5);
                    composer.updateRememberedValue(kidsAction);
                }
                Function0 onKids = (Function0) kidsAction;
                AppMenuKt.GlyphButton(Icon.Kids, kidsTitle, onKids, null, null, false, null, null, composer, 6, 248);
            } else {
                composer.startReplaceGroup(1172930931);
            }
            composer.endNodeOrReplaceGroup(false);
            String photoTitle = ui.TextComposables.resourceString(2131492907, composer);
            boolean photoInvalid = composer.changedInstance(vm);
            Object photoAction = composer.rememberedValue();
            if (photoInvalid || photoAction == empty) {
                photoAction = new ScreenActionTask(vm, 6);
                composer.updateRememberedValue(photoAction);
            }
            Function0 onPhoto = (Function0) photoAction;
            // The photo button carries photoFocus, which InitialFocusEffect also receives, and
            // runs ScreenActionTask kind 6.
            AppMenuKt.GlyphButton(Icon.Photo, photoTitle, onPhoto, null, photoFocus, false, null, null, composer, 24582, 232);
            // A null vm.powerLabel() leaves out the power button; otherwise that label with " ›"
            // appended becomes its subtitle and ScreenActionTask kind 7 its action.
            String powerLabel = vm.powerLabel();
            if (powerLabel == null) {
                composer.startReplaceGroup(1192903951);
            } else {
                composer.startReplaceGroup(1192903952);
                String powerTitle = ui.TextComposables.resourceString(2131492880, composer);
                boolean powerInvalid = composer.changedInstance(vm);
                Object powerAction = composer.rememberedValue();
                if (powerInvalid || powerAction == empty) {
                    powerAction = new ScreenActionTask(vm, 7);
                    composer.updateRememberedValue(powerAction);
                }
                Function0 onPower = (Function0) powerAction;
                String powerSubtitle = powerLabel.concat(" \u203a");
                AppMenuKt.GlyphButton(Icon.Power, powerTitle, onPower, null, null, false, powerSubtitle, null, composer, 6, 184);
            }
            composer.endNodeOrReplaceGroup(false);
            boolean updateInvalid = composer.changedInstance(context);
            Object updateCheck = composer.rememberedValue();
            if (updateInvalid || updateCheck == empty) {
                // UpdateCheckEffect kind 0 is keyed by kotlin.Unit.INSTANCE and rebuilt when context changes;
                // the update button below depends only on UpdateFlags.available.
                updateCheck = new UpdateCheckEffect(context, null, 0);
                composer.updateRememberedValue(updateCheck);
            }
            compose.runtime.ComposeRuntime.launchedEffect(composer, (Function2) updateCheck, unit);
            boolean updateAvailable = (Boolean) UpdateFlags.available.getValue();
            IconKind downloadIcon = Icon.Download;
            if (updateAvailable) {
                composer.startReplaceGroup(1193492828);
                String updateTitle = ui.TextComposables.resourceString(2131492908, composer);
                boolean installInvalid = composer.changedInstance(context);
                Object installAction = composer.rememberedValue();
                if (installInvalid || installAction == empty) {
                    installAction = new ContextTask(context, 0);
                    composer.updateRememberedValue(installAction);
                }
                AppMenuKt.GlyphButton(downloadIcon, updateTitle, (Function0) installAction, null, null, false, null, null, composer, 6, 248);
            } else {
                composer.startReplaceGroup(1172930931);
            }
            composer.endNodeOrReplaceGroup(false);
            // The default-home button appears only when vm.defaultHome is NotDefault and runs
            // ScreenActionTask kind 8.
            if ((DefaultHomeState) vm.defaultHome.getValue() == DefaultHomeState.NotDefault) {
                composer.startReplaceGroup(1193790149);
                String defaultTitle = ui.TextComposables.resourceString(2131492918, composer);
                boolean defaultInvalid = composer.changedInstance(vm);
                Object defaultAction = composer.rememberedValue();
                if (defaultInvalid || defaultAction == empty) {
                    defaultAction = new ScreenActionTask(vm, 8);
                    composer.updateRememberedValue(defaultAction);
                }
                Function0 onDefault = (Function0) defaultAction;
                AppMenuKt.GlyphButton(Icon.Shield, defaultTitle, onDefault, null, null, false, "\u203a", null, composer, 1572870, 184);
            } else {
                composer.startReplaceGroup(1172930931);
            }
            composer.endNodeOrReplaceGroup(false);
            // A non-null Updater.latestVersion() adds a button formatted with that version and
            // tinted Palette.highlight through graphics.BoxedColor; it runs ScreenActionTask kind 9.
            String latestVersion = Updater.latestVersion();
            if (latestVersion == null) {
                composer.startReplaceGroup(1194195938);
            } else {
                composer.startReplaceGroup(1194195939);
                String versionTitle = ui.TextComposables.resourceString(2131492936, new Object[]{latestVersion}, composer);
                long highlight = Palette.highlight;
                boolean aboutInvalid = composer.changedInstance(vm);
                Object aboutAction = composer.rememberedValue();
                if (aboutInvalid || aboutAction == empty) {
                    aboutAction = new ScreenActionTask(vm, 9);
                    composer.updateRememberedValue(aboutAction);
                }
                AppMenuKt.GlyphButton(downloadIcon, versionTitle, (Function0) aboutAction, null, null, false, "\u203a", new graphics.BoxedColor(highlight), composer, 1572870, 56);
            }
            composer.endNodeOrReplaceGroup(false);
            composer.endNodeOrReplaceGroup(true);
            Modifier rightWeight = compose.InlinedCalls.rowWeight(1.0F);
            layout.ColumnPolicy rightPolicy = layout.ColumnMeasurePolicies.columnMeasurePolicy(columnArrangement, start, composer, 0);
            long rightKey = composer.compositeKeyHashCode;
            int rightHash = (int) (rightKey ^ rightKey >>> 32);
            LocalMapHolder rightLocals = composer.currentCompositionLocalMap();
            Modifier rightMaterialized = compose.ComposedModifiers.materializeModifier(composer, rightWeight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            compose.runtime.ComposeRuntime.set(composer, setPolicy, rightPolicy);
            compose.runtime.ComposeRuntime.set(composer, setLocals, rightLocals);
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), rightHash)) {
                compose.InlinedCalls.setCompositeKeyHash(rightHash, composer, rightHash, setKeyHash);
            }
            compose.runtime.ComposeRuntime.set(composer, setModifier, rightMaterialized);
            // The volume slider's requester is whatever lastFocus holds on this pass, inputFocus
            // at first; vmFlags carries only vm's code here, so VolumeSection tests the requester
            // field itself.
            if (showVolume) {
                composer.startReplaceGroup(-1920724308);
                VolumeSection(vm, (FocusRequester) lastFocusState.getValue(), composer, vmFlags);
                compose.FoundationCalls.Spacer(composer, modifiers.DpModifiers.height(base, gap));
            } else {
                composer.startReplaceGroup(-1942569326);
            }
            composer.endNodeOrReplaceGroup(false);
            if (showBrightness) {
                composer.startReplaceGroup(-1447427896);
                // hasDisplay again selects ten steps for brightness.
                BrightnessSection(vm, hasDisplay, composer, vmFlagsWithTime);
            } else {
                composer.startReplaceGroup(-1942569326);
            }
            composer.endNodeOrReplaceGroup(false);
            composer.endNodeOrReplaceGroup(true);
            composer.endNodeOrReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
            // On skip the passed variant, possibly null, goes to the restart together with
            // defaults, so a rerun applies the default again.
            currentVariant = variant;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new MainSettingsContentRestart(vm, time, visible, currentVariant, active, onOpen, changed, defaults));
        }
    }

    /**
     * Emits no layout; it only runs StatusRefreshEffect with active, the stored controller probe,
     * hasDisplay and vm, keyed by the three Booleans through compose.runtime.ComposeRuntime.launchedEffect.
     */
    public static final void StatusRefreshSection(ViewModelState vm, boolean hasDisplay, boolean active, compose.runtime.AppComposer composer, int changed) {
        composer.startRestartGroup(307078815);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(vm) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedBoolean(hasDisplay) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedBoolean(active) ? 256 : 128;
        }
        boolean unchanged = false;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object cachedController = composer.rememberedValue();
            EmptySlotMarker empty = compose.runtime.EmptySlotHolder.Empty;
            if (cachedController == empty) {
                cachedController = SystemHelper.brightnessController() != null;
                composer.updateRememberedValue(cachedController);
            }
            Boolean controllerKey = (Boolean) cachedController;
            boolean hasController = controllerKey;
            Boolean displayKey = hasDisplay;
            Boolean activeKey = active;
            // The effect is rebuilt when active's code is 256, hasDisplay's code is 32 or vm
            // reports a change.
            boolean invalid = (dirty & 0x380) == 256 | ((dirty & 0x70) == 32 ? true : unchanged) | composer.changedInstance(vm);
            Object refreshEffect = composer.rememberedValue();
            if (invalid || refreshEffect == empty) {
                StatusRefreshEffect effect = new StatusRefreshEffect(active, hasController, hasDisplay, vm, null);
                composer.updateRememberedValue(effect);
                refreshEffect = effect;
            }
            compose.runtime.ComposeRuntime.launchedEffect(controllerKey, displayKey, activeKey, (Function2) refreshEffect, composer);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new StatusRefreshSectionRestart(vm, hasDisplay, active, changed));
        }
    }

    /**
     * Shortcut tile used in the left column: compose.PressHelpers.Pressable receives onClick, the caller's modifier
     * carrying a FocusTracker, focusRequester and 1.1F, with SettingsItemContent(label, icon) as
     * content. icon is compared by ordinal, and focusRequester gets no field of its own in the
     * flags.
     */
    public static final void SettingsItem(IconKind icon, String label, FocusRequester focusRequester, Modifier modifier, Function0 onClick, compose.runtime.AppComposer composer, int changed) {
        composer.startRestartGroup(-584904174);
        int dirty = ((changed & 6) == 0 ? changed | (composer.changedInt(icon.ordinal()) ? 4 : 2) : changed) | (composer.changed(label) ? 32 : 16) | (composer.changed(modifier) ? 2048 : 1024)
                | (composer.changedInstance(onClick) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // dirty >> 6 & 0x70 moves modifier's code from 0x1c00 to 0x70, and dirty >> 12 & 0xe
            // moves onClick's code from 0xe000 to 0xe.
            compose.PressHelpers.Pressable(onClick, modifier, false, focusRequester, 1.1F, null, null, lambdas.RememberedLambdas.rememberComposableLambda(931646160, new SettingsItemContent(label, icon), composer), composer,
                    dirty >> 6 & 0x70 | (dirty >> 12 & 0xe | 0xc06000) | 0xc00, 100);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SettingsItemRestart(icon, label, focusRequester, modifier, onClick, changed));
        }
    }

    /**
     * Screen of system setting shortcuts: a back button, a caption, up to three GlyphButtons for
     * the accessibility, home and notification-listener settings intents, and a footer with an
     * image and two text lines. Each intent is resolved once through SystemHelper.resolve, and its
     * row is left out when that returned null.
     */
    public static final void AccessibilitySection(ViewModelState vm, boolean visible, Function1 onOpen, compose.runtime.AppComposer composer, int changed) {
        composer.startRestartGroup(-2116235408);
        int dirty = changed | (composer.changedInstance(vm) ? 4 : 2) | (composer.changedBoolean(visible) ? 32 : 16) | (composer.changedInstance(onOpen) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object cachedFocus = composer.rememberedValue();
            EmptySlotMarker empty = compose.runtime.EmptySlotHolder.Empty;
            FocusRequester focusRequester = (FocusRequester) (cachedFocus == empty ? compose.runtime.ComposeHelpers.rememberFocusRequester(composer) : cachedFocus);
            int visibleChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object cachedFocusEffect = composer.rememberedValue();
            if (visibleChanged != 0 || cachedFocusEffect == empty) {
                cachedFocusEffect = new FocusOnShowEffect(visible, focusRequester, null, 2);
                composer.updateRememberedValue(cachedFocusEffect);
            }
            Function2 focusEffect = (Function2) cachedFocusEffect;
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            compose.runtime.ComposeRuntime.launchedEffect(composer, focusEffect, unit);
            Object cachedAccessibility = composer.rememberedValue();
            if (cachedAccessibility == empty) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                cachedAccessibility = SystemHelper.resolve(context, new Intent("android.settings.ACCESSIBILITY_SETTINGS"));
                composer.updateRememberedValue(cachedAccessibility);
            }
            Intent accessibilityIntent = (Intent) cachedAccessibility;
            Object cachedHome = composer.rememberedValue();
            if (cachedHome == empty) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                cachedHome = SystemHelper.resolve(context, new Intent("android.settings.HOME_SETTINGS"));
                composer.updateRememberedValue(cachedHome);
            }
            Intent homeIntent = (Intent) cachedHome;
            Object cachedListener = composer.rememberedValue();
            if (cachedListener == empty) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                cachedListener = SystemHelper.resolve(context, new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
                composer.updateRememberedValue(cachedListener);
            }
            Intent listenerIntent = (Intent) cachedListener;
            // bitmapState starts as null and is handed to BitmapLoadEffect kind 0, which is
            // rebuilt when context changes; the footer draws the image only while the state holds
            // a non-null value.
            Object cachedBitmap = composer.rememberedValue();
            if (cachedBitmap == empty) {
                cachedBitmap = compose.runtime.ComposeRuntime.mutableStateOf(null);
                composer.updateRememberedValue(cachedBitmap);
            }
            MutableState bitmapState = (MutableState) cachedBitmap;
            boolean contextInvalid = composer.changedInstance(context);
            Object bitmapEffect = composer.rememberedValue();
            if (contextInvalid || bitmapEffect == empty) {
                bitmapEffect = new BitmapLoadEffect(context, bitmapState, null, 0);
                composer.updateRememberedValue(bitmapEffect);
            }
            compose.runtime.ComposeRuntime.launchedEffect(composer, (Function2) bitmapEffect, unit);
            layout.StartArrangement columnArrangement = layout.Arrangements.Top;
            Alignment.Horizontal start = ui.AlignmentConstants.Start;
            layout.ColumnPolicy columnPolicy = layout.ColumnMeasurePolicies.columnMeasurePolicy(columnArrangement, start, composer, 0);
            long compoundKey = composer.compositeKeyHashCode;
            int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
            LocalMapHolder locals = composer.currentCompositionLocalMap();
            Modifier base = Modifier.Companion;
            Modifier materialized = compose.ComposedModifiers.materializeModifier(composer, base);
            node.UiNodeFactory constructor = node.UiNodeProperties.Constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            node.UiNodeSetter setPolicy = node.UiNodeProperties.SetMeasurePolicy;
            compose.runtime.ComposeRuntime.set(composer, setPolicy, columnPolicy);
            node.UiNodeSetter setLocals = node.UiNodeProperties.SetResolvedCompositionLocals;
            compose.runtime.ComposeRuntime.set(composer, setLocals, locals);
            node.UiNodeSetter setKeyHash = node.UiNodeProperties.SetCompositeKeyHash;
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                compose.InlinedCalls.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            node.UiNodeSetter setModifier = node.UiNodeProperties.SetModifier;
            compose.runtime.ComposeRuntime.set(composer, setModifier, materialized);
            // The back title uses the same resource id as the default-home button in
            // MainSettingsContent; the back action is ScreenActionTask kind 15, and the button
            // carries focusRequester.
            String backTitle = ui.TextComposables.resourceString(2131492918, composer);
            boolean backInvalid = composer.changedInstance(vm);
            Object backAction = composer.rememberedValue();
            if (backInvalid || backAction == empty) {
                backAction = new ScreenActionTask(vm, 15);
                composer.updateRememberedValue(backAction);
            }
            Function0 onBack = (Function0) backAction;
            State bitmap = bitmapState;
            AppMenuKt.GlyphButton(Icon.ChevronLeft, backTitle, onBack, null, focusRequester, false, null, null, composer, 24582, 232);
            String header = ui.TextComposables.resourceString(2131492910, composer);
            TextStyle captionStyle = Typography.caption;
            float smallGap = 6;
            float padding = 14;
            ui.TextComposables.basicText(header, modifiers.DpModifiers.padding(base, padding, smallGap), captionStyle, null, 0, false, 0, 0, composer, 48, 1016);
            // Here both branches close their own group, while the next two rows close theirs after
            // the if; either way each opened group gets exactly one composer.endNodeOrReplaceGroup(false).
            if (accessibilityIntent == null) {
                composer.startReplaceGroup(279632902);
                composer.endNodeOrReplaceGroup(false);
            } else {
                composer.startReplaceGroup(279632903);
                String title = ui.TextComposables.resourceString(2131492911, composer);
                // Each IntentAction captures vm, onOpen and its intent, so it is rebuilt when vm
                // or the intent reports a change or onOpen's code is 256; the three rows use kinds
                // 0, 1 and 2.
                boolean invalid = composer.changedInstance(vm) | (dirty & 0x380) == 256 | composer.changedInstance(accessibilityIntent);
                Object action = composer.rememberedValue();
                if (invalid || action == empty) {
                    action = new IntentAction(vm, onOpen, accessibilityIntent, 0);
                    composer.updateRememberedValue(action);
                }
                Function0 onClick = (Function0) action;
                String subtitle = compose.runtime.ComposeHelpers.concat(ui.TextComposables.resourceString(2131492912, composer), " \u203a");
                AppMenuKt.GlyphButton(Icon.Shield, title, onClick, null, null, false, subtitle, null, composer, 6, 184);
                composer.endNodeOrReplaceGroup(false);
            }
            if (homeIntent == null) {
                composer.startReplaceGroup(279825753);
            } else {
                composer.startReplaceGroup(279825754);
                String title = ui.TextComposables.resourceString(2131492913, composer);
                boolean invalid = composer.changedInstance(vm) | (dirty & 0x380) == 256 | composer.changedInstance(homeIntent);
                Object action = composer.rememberedValue();
                if (invalid || action == empty) {
                    action = new IntentAction(vm, onOpen, homeIntent, 1);
                    composer.updateRememberedValue(action);
                }
                Function0 onClick = (Function0) action;
                AppMenuKt.GlyphButton(Icon.Check, title, onClick, null, null, false, "\u203a", null, composer, 1572870, 184);
            }
            composer.endNodeOrReplaceGroup(false);
            if (listenerIntent == null) {
                composer.startReplaceGroup(279974212);
            } else {
                composer.startReplaceGroup(279974213);
                String title = ui.TextComposables.resourceString(2131492914, composer);
                boolean invalid = (dirty & 0x380) == 256 | composer.changedInstance(vm) | composer.changedInstance(listenerIntent);
                Object action = composer.rememberedValue();
                if (invalid || action == empty) {
                    action = new IntentAction(vm, onOpen, listenerIntent, 2);
                    composer.updateRememberedValue(action);
                }
                Function0 onClick = (Function0) action;
                String subtitle = compose.runtime.ComposeHelpers.concat(ui.TextComposables.resourceString(2131492915, composer), " \u203a");
                AppMenuKt.GlyphButton(Icon.Moon, title, onClick, null, null, false, subtitle, null, composer, 6, 184);
            }
            composer.endNodeOrReplaceGroup(false);
            Alignment.Vertical centerVertically = ui.AlignmentConstants.CenterVertically;
            // The footer row uses 14 through modifiers.DpModifiers.paddingMasked on three sides and centers its children
            // vertically.
            Modifier rowModifier = modifiers.DpModifiers.paddingMasked(base, padding, padding, padding, 0.0F, 8);
            layout.RowPolicy rowPolicy = layout.RowMeasurePolicies.rowMeasurePolicy(layout.Arrangements.Start, centerVertically, composer, 48);
            long rowKey = composer.compositeKeyHashCode;
            int rowHash = (int) (rowKey ^ rowKey >>> 32);
            LocalMapHolder rowLocals = composer.currentCompositionLocalMap();
            Modifier rowMaterialized = compose.ComposedModifiers.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            compose.runtime.ComposeRuntime.set(composer, setPolicy, rowPolicy);
            compose.runtime.ComposeRuntime.set(composer, setLocals, rowLocals);
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                compose.InlinedCalls.setCompositeKeyHash(rowHash, composer, rowHash, setKeyHash);
            }
            compose.runtime.ComposeRuntime.set(composer, setModifier, rowMaterialized);
            // The image box uses 104 through modifiers.DpModifiers.size, background graphics.BoxedColor.White with 12, and 8 through
            // modifiers.DpModifiers.padding; AboutSection draws the same box.
            Modifier imageBoxModifier = modifiers.DpModifiers.padding(Modifiers.background(modifiers.DpModifiers.size(base,
                    104), graphics.BoxedColor.White, 12), 8);
            MeasurePolicy boxPolicy = layout.Boxes.boxMeasurePolicy(ui.AlignmentConstants.TopStart);
            long boxKey = composer.compositeKeyHashCode;
            int boxHash = (int) (boxKey ^ boxKey >>> 32);
            LocalMapHolder boxLocals = composer.currentCompositionLocalMap();
            Modifier boxMaterialized = compose.ComposedModifiers.materializeModifier(composer, imageBoxModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            compose.runtime.ComposeRuntime.set(composer, setPolicy, boxPolicy);
            compose.runtime.ComposeRuntime.set(composer, setLocals, boxLocals);
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
                compose.InlinedCalls.setCompositeKeyHash(boxHash, composer, boxHash, setKeyHash);
            }
            compose.runtime.ComposeRuntime.set(composer, setModifier, boxMaterialized);
            ImageBitmap image = (ImageBitmap) bitmap.getValue();
            if (image == null) {
                composer.startReplaceGroup(148277853);
            } else {
                composer.startReplaceGroup(148277854);
                util.ResultAndThreadCalls.croppedImage(image, modifiers.DpModifiers.FillMaxSize, composer, 25008);
            }
            composer.endNodeOrReplaceGroup(false);
            composer.endNodeOrReplaceGroup(true);
            // A 16 gap separates the image box from the text column, whose modifier comes from
            // compose.InlinedCalls.rowWeight(1.0F).
            compose.FoundationCalls.Spacer(composer, modifiers.DpModifiers.width(16));
            Modifier textWeight = compose.InlinedCalls.rowWeight(1.0F);
            layout.ColumnPolicy textPolicy = layout.ColumnMeasurePolicies.columnMeasurePolicy(columnArrangement, start, composer, 0);
            long textKey = composer.compositeKeyHashCode;
            int textHash = (int) (textKey ^ textKey >>> 32);
            LocalMapHolder textLocals = composer.currentCompositionLocalMap();
            Modifier textMaterialized = compose.ComposedModifiers.materializeModifier(composer, textWeight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            compose.runtime.ComposeRuntime.set(composer, setPolicy, textPolicy);
            compose.runtime.ComposeRuntime.set(composer, setLocals, textLocals);
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), textHash)) {
                compose.InlinedCalls.setCompositeKeyHash(textHash, composer, textHash, setKeyHash);
            }
            compose.runtime.ComposeRuntime.set(composer, setModifier, textMaterialized);
            ui.TextComposables.basicText(ui.TextComposables.resourceString(2131492916, composer), null, Typography.title, null, 0, false, 0, 0, composer, 0, 1018);
            compose.FoundationCalls.Spacer(composer, modifiers.DpModifiers.height(base, smallGap));
            ui.TextComposables.basicText(ui.TextComposables.resourceString(2131492917, composer), null, captionStyle, null, 0, false, 0, 0, composer, 0, 1018);
            composer.endNodeOrReplaceGroup(true);
            composer.endNodeOrReplaceGroup(true);
            composer.endNodeOrReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // ScreenRestart kind 1 holds onOpen; StatusHeader uses the same class with time.
            scope.updateScope(new ScreenRestart(vm, visible, onOpen, changed, 1));
        }
    }

    /**
     * Slider row: compose.PressHelpers.Pressable gets onClick, the modifier filled to width, 1.03F, a ui.SliderKeyListener key handler
     * wrapping SliderKeyHandler, and title, with SliderContent as content. value, onChange and
     * steps each pass through compose.runtime.ComposeRuntime.rememberUpdatedState, and the SliderKeyHandler is built from the first two
     * resulting states; steps below 1 are raised to 1.
     */
    public static final void SliderItem(IconKind icon, String title, float value, String label, int steps, Function1 onChange, Modifier modifier, Function0 onClick,
            compose.runtime.AppComposer composer, int changed, int defaults) {
        composer.startRestartGroup(1303570636);
        // Fields: icon (by ordinal) 0x6, title 0x30, value 0x180, label 0xc00, steps 0x6000,
        // onChange 0x30000, modifier 0x180000, onClick 0xc00000; only icon and onClick honour
        // codes from changed, the rest are always recomputed.
        int baseDirty = ((changed & 6) == 0 ? changed | (composer.changedInt(icon.ordinal()) ? 4 : 2) : changed) | (composer.changed(title) ? 32 : 16) | (composer.changedFloat(value) ? 256 : 128)
                | (composer.changed(label) ? 2048 : 1024) | (composer.changedInt(steps) ? 16384 : 8192) | (composer.changedInstance(onChange) ? 131072 : 65536);
        int modifierDefault = defaults & 0x40;
        int dirty;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty = baseDirty | 0x180000;
            currentModifier = modifier;
        } else {
            currentModifier = modifier;
            dirty = baseDirty | (composer.changed(modifier) ? 1048576 : 524288);
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedInstance(onClick) ? 8388608 : 4194304;
        }
        int minSteps = 1;
        // 4793490 is 0x492492, the low codes of all eight fields; the body is skipped only when
        // all carry them and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
            // A defaulted modifier becomes Modifier.Companion only on the running path; on skip
            // currentModifier stays as passed and goes to the restart together with defaults.
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            MutableState valueState = compose.runtime.ComposeRuntime.rememberUpdatedState(value, composer);
            MutableState onChangeState = compose.runtime.ComposeRuntime.rememberUpdatedState(onChange, composer);
            boolean invalid = composer.changed(valueState) | composer.changed(onChangeState);
            Object cachedAdjust = composer.rememberedValue();
            EmptySlotMarker empty = compose.runtime.EmptySlotHolder.Empty;
            if (invalid || cachedAdjust == empty) {
                cachedAdjust = new SliderKeyHandler(valueState, onChangeState, 1);
                composer.updateRememberedValue(cachedAdjust);
            }
            Function1 adjust = (Function1) cachedAdjust;
            // Steps below 1 become 1; e.g. a volume max of 0 arrives here as 1.
            MutableState stepsState = compose.runtime.ComposeRuntime.rememberUpdatedState(steps >= 1 ? steps : minSteps, composer);
            Modifier filled = currentModifier.then(modifiers.DpModifiers.FillMaxWidth);
            boolean adjustInvalid = composer.changed(adjust);
            Object keyHandler = composer.rememberedValue();
            if (adjustInvalid || keyHandler == empty) {
                // ui.SliderKeyListener kind 1 wraps adjust and is rebuilt whenever adjust reports a change, and
                // adjust is itself rebuilt when valueState or onChangeState does.
                keyHandler = new ui.SliderKeyListener(adjust, 1);
                composer.updateRememberedValue(keyHandler);
            }
            // dirty >> 21 & 0xe moves onClick's code from 0xc00000 to the first field, and dirty
            // << 15 & 0x380000 lifts title's code from 0x30 to 0x180000.
            compose.PressHelpers.Pressable(onClick, filled, false, null, 1.03F, (Function1) keyHandler, title,
                    lambdas.RememberedLambdas.rememberComposableLambda(-582071286, new SliderContent(value, stepsState, adjust, icon, label), composer), composer,
                    dirty >> 21 & 0xe | 0xc06000 | dirty << 15 & 0x380000, 12);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SliderItemRestart(icon, title, value, label, steps, onChange, currentModifier, onClick, changed, defaults));
        }
    }

    /**
     * Release-note list: a full-width box with a background layer whose alpha follows the focused
     * state, over a focusable, scrolling column given 164 through modifiers.DpModifiers.heightIn that lists each
     * ReleaseNote's version and its bullet items. NotesKeyHandler receives scrollState, the stored
     * coroutine scope and scrollStep, and ScrollFocusProperties receives whether scrolling is
     * possible.
     */
    public static final void NotesList(List notes, compose.runtime.AppComposer composer, int changed) {
        composer.startRestartGroup(7149576);
        int dirty = changed | (composer.changedInstance(notes) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ScrollState scrollState = ui.TextComposables.rememberScroll(composer);
            Object cachedScope = composer.rememberedValue();
            EmptySlotMarker empty = compose.runtime.EmptySlotHolder.Empty;
            // The coroutine scope from compose.runtime.ComposeRuntime.compositionCoroutineScope is created only when the slot is empty and reused
            // afterwards, so NotesKeyHandler keeps receiving the same scope.
            if (cachedScope == empty) {
                cachedScope = compose.runtime.ComposeRuntime.compositionCoroutineScope(composer);
                composer.updateRememberedValue(cachedScope);
            }
            kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) cachedScope;
            Object cachedFocused = composer.rememberedValue();
            if (cachedFocused == empty) {
                cachedFocused = compose.runtime.ComposeRuntime.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(cachedFocused);
            }
            MutableState focused = (MutableState) cachedFocused;
            // scrollStep is 64 converted through the units.DensityUnits taken from CompositionLocalsKt.getLocalDensity(); a change in it
            // rebuilds NotesKeyHandler.
            float scrollStep = units.DensityUnits.toPx((Density) composer.consume(CompositionLocalsKt.getLocalDensity()), 64);
            // focusAlpha targets 1 while focused holds true and 0 otherwise, using 140 with
            // Easings.standard; AlphaLayer kind 1 receives it for the background layer.
            State focusAlpha = transitions.FloatStateAnimation.animateFloat(((Boolean) focused.getValue()).booleanValue() ? 1.0F : 0.0F, transitions.AnimationSpecs.tween(140, 2, Easings.standard),
                    "notes-focus", composer, 3072);
            boolean scrollable;
            // scrollable is true when scrollState.d.h() is positive; a change rebuilds
            // ScrollFocusProperties with the new value.
            if (scrollState.getMaxValue() > 0) {
                scrollable = true;
            } else {
                scrollable = false;
            }
            MeasurePolicy boxPolicy = layout.Boxes.boxMeasurePolicy(ui.AlignmentConstants.TopStart);
            long compoundKey = composer.compositeKeyHashCode;
            int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
            LocalMapHolder locals = composer.currentCompositionLocalMap();
            Modifier fillMaxWidth = modifiers.DpModifiers.FillMaxWidth;
            Modifier materialized = compose.ComposedModifiers.materializeModifier(composer, fillMaxWidth);
            node.UiNodeFactory constructor = node.UiNodeProperties.Constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            node.UiNodeSetter setPolicy = node.UiNodeProperties.SetMeasurePolicy;
            compose.runtime.ComposeRuntime.set(composer, setPolicy, boxPolicy);
            node.UiNodeSetter setLocals = node.UiNodeProperties.SetResolvedCompositionLocals;
            compose.runtime.ComposeRuntime.set(composer, setLocals, locals);
            node.UiNodeSetter setKeyHash = node.UiNodeProperties.SetCompositeKeyHash;
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                compose.InlinedCalls.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            node.UiNodeSetter setModifier = node.UiNodeProperties.SetModifier;
            compose.runtime.ComposeRuntime.set(composer, setModifier, materialized);
            Modifier matchParent = layout.BoxScopeModifiers.INSTANCE.matchParentSize();
            boolean alphaInvalid = composer.changed(focusAlpha);
            Object alphaLayer = composer.rememberedValue();
            if (alphaInvalid || alphaLayer == empty) {
                alphaLayer = new AlphaLayer(focusAlpha, 1);
                composer.updateRememberedValue(alphaLayer);
            }
            // The background is emitted first in the box, from the matching size, the AlphaLayer
            // and Palette.notesBackground with 12.
            layout.Boxes.Box(Modifiers.background(graphics.GraphicsLayers.graphicsLayer(matchParent, (Function1) alphaLayer), Palette.notesBackground, 12), composer, 0);
            Modifier heightModifier = modifiers.DpModifiers.heightIn(fillMaxWidth, 164);
            Object focusUpdater = composer.rememberedValue();
            if (focusUpdater == empty) {
                // FocusStateUpdater kind 0 is built once and receives focused, the same state that
                // drives focusAlpha and the scroll thumb (SwitchLambda kind 2).
                focusUpdater = new FocusStateUpdater(focused, 0);
                composer.updateRememberedValue(focusUpdater);
            }
            Modifier focusModifier = focus.FocusModifiers.onFocusChanged(heightModifier, (Function1) focusUpdater);
            boolean keyInvalid = composer.changed(scrollState) | composer.changedInstance(coroutineScope) | composer.changedFloat(scrollStep);
            Object keyHandler = composer.rememberedValue();
            if (keyInvalid || keyHandler == empty) {
                keyHandler = new NotesKeyHandler(scrollState, coroutineScope, scrollStep);
                composer.updateRememberedValue(keyHandler);
            }
            Modifier keyModifier = androidx.compose.ui.input.key.KeyInputModifierKt.onKeyEvent(focusModifier, (Function1) keyHandler);
            boolean scrollableInvalid = composer.changedBoolean(scrollable);
            Object focusProperties = composer.rememberedValue();
            if (scrollableInvalid || focusProperties == empty) {
                focusProperties = new ScrollFocusProperties(0, scrollable);
                composer.updateRememberedValue(focusProperties);
            }
            Modifier focusableModifier = modifiers.FoundationModifiers.focusable(focus.FocusModifiers.focusProperties(keyModifier, (Function1) focusProperties), false, 3);
            boolean drawInvalid = composer.changed(scrollState);
            Object drawBlock = composer.rememberedValue();
            if (drawInvalid || drawBlock == empty) {
                drawBlock = node.DrawScope.wrap(new SwitchLambda(new shape.ShapeSpec(scrollState), 2, focused));
                composer.updateRememberedValue(drawBlock);
            }
            Modifier scrollModifier = ui.TextComposables.verticalScroll(androidx.compose.ui.draw.DrawModifierKt.drawWithContent(focusableModifier, (Function1) drawBlock), scrollState);
            float vertical = 8;
            // The column content is inset by 14, 8, 16 and 8 through modifiers.DpModifiers.padding.
            Modifier paddedModifier = modifiers.DpModifiers.padding(scrollModifier, 14, vertical, 16, vertical);
            layout.ColumnPolicy columnPolicy = layout.ColumnMeasurePolicies.columnMeasurePolicy(layout.Arrangements.Top, ui.AlignmentConstants.Start, composer, 0);
            long columnKey = composer.compositeKeyHashCode;
            int columnHash = (int) (columnKey ^ columnKey >>> 32);
            LocalMapHolder columnLocals = composer.currentCompositionLocalMap();
            Modifier columnMaterialized = compose.ComposedModifiers.materializeModifier(composer, paddedModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            compose.runtime.ComposeRuntime.set(composer, setPolicy, columnPolicy);
            compose.runtime.ComposeRuntime.set(composer, setLocals, columnLocals);
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                compose.InlinedCalls.setCompositeKeyHash(columnHash, composer, columnHash, setKeyHash);
            }
            compose.runtime.ComposeRuntime.set(composer, setModifier, columnMaterialized);
            composer.startReplaceGroup(-227850936);
            Iterator iterator = notes.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    util.StdlibAndUiCalls.throwIndexOverflow();
                    throw null;
                }
                ReleaseNote note = (ReleaseNote) next;
                Modifier base = Modifier.Companion;
                // A 10 spacer precedes every note except the first, so an empty notes list renders
                // nothing inside the column.
                if (index > 0) {
                    composer.startReplaceGroup(889911949);
                    compose.FoundationCalls.Spacer(composer, modifiers.DpModifiers.height(base, 10));
                } else {
                    composer.startReplaceGroup(1788024147);
                }
                composer.endNodeOrReplaceGroup(false);
                // Each note heading formats note.version into a resource string, in
                // Typography.label tinted Palette.primaryText.
                ui.TextComposables.basicText(ui.TextComposables.resourceString(2131492929, new Object[]{note.version}, composer), null,
                        textstyle.TextStyleCopy.copy(Typography.label, Palette.primaryText, 0L, null, 0L, null, 0, 16777214), null, 0, false, 0, 0, composer, 0,
                        1018);
                composer.startReplaceGroup(-227843014);
                // Every item becomes a row with 4 through modifiers.DpModifiers.paddingMasked, a bullet given 10 through modifiers.DpModifiers.width
                // and the text with compose.InlinedCalls.rowWeight(1.0F); each row opens a node and closes it with
                // composer.endNodeOrReplaceGroup(true) at the end of the iteration.
                for (Iterator items = ((Iterable) note.items).iterator(); items.hasNext();) {
                    String item = (String) items.next();
                    Modifier itemModifier = modifiers.DpModifiers.paddingMasked(base, 0.0F, 4, 0.0F, 0.0F, 13);
                    layout.RowPolicy itemPolicy = layout.RowMeasurePolicies.rowMeasurePolicy(layout.Arrangements.Start, ui.AlignmentConstants.Top, composer, 0);
                    long itemKey = composer.compositeKeyHashCode;
                    int itemHash = (int) (itemKey ^ itemKey >>> 32);
                    LocalMapHolder itemLocals = composer.currentCompositionLocalMap();
                    Modifier itemMaterialized = compose.ComposedModifiers.materializeModifier(composer, itemModifier);
                    node.UiNodeFactory itemConstructor = node.UiNodeProperties.Constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(itemConstructor);
                    } else {
                        composer.useNode();
                    }
                    compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetMeasurePolicy, itemPolicy);
                    compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetResolvedCompositionLocals, itemLocals);
                    node.UiNodeSetter setItemHash = node.UiNodeProperties.SetCompositeKeyHash;
                    if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), itemHash)) {
                        compose.InlinedCalls.setCompositeKeyHash(itemHash, composer, itemHash, setItemHash);
                    }
                    compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetModifier, itemMaterialized);
                    TextStyle captionStyle = Typography.caption;
                    ui.TextComposables.basicText("\u2022", modifiers.DpModifiers.width(10), captionStyle, null, 0, false, 0, 0, composer, 54,
                            1016);
                    ui.TextComposables.basicText(item, compose.InlinedCalls.rowWeight(1.0F), captionStyle, null, 0, false, 0, 0, composer, 0, 1016);
                    composer.endNodeOrReplaceGroup(true);
                }
                composer.endNodeOrReplaceGroup(false);
                index = nextIndex;
            }
            composer.endNodeOrReplaceGroup(false);
            composer.endNodeOrReplaceGroup(true);
            composer.endNodeOrReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // lambdas.NotesAndDelayRows with kind 8 carries notes and changed for the rerun.
            scope.updateScope(new lambdas.NotesAndDelayRows(notes, changed, 8));
        }
    }

    /**
     * About screen: a back button titled with the latest or current version, an update action
     * shown only when the package name matches a fixed name, a status line from Updater.status(),
     * the release notes when any exist, and a footer with an image and two text lines. When the
     * package matches, focusRequester goes to the update button instead of the back button.
     */
    public static final void AboutSection(ViewModelState vm, boolean visible, compose.runtime.AppComposer composer, int changed) {
        composer.startRestartGroup(1090512075);
        int dirty = changed | (composer.changedInstance(vm) ? 4 : 2) | (composer.changedBoolean(visible) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object cachedFocus = composer.rememberedValue();
            EmptySlotMarker empty = compose.runtime.EmptySlotHolder.Empty;
            FocusRequester focusRequester = (FocusRequester) (cachedFocus == empty ? compose.runtime.ComposeHelpers.rememberFocusRequester(composer) : cachedFocus);
            int visibleChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object cachedFocusEffect = composer.rememberedValue();
            if (visibleChanged != 0 || cachedFocusEffect == empty) {
                cachedFocusEffect = new FocusOnShowEffect(visible, focusRequester, null, 3);
                composer.updateRememberedValue(cachedFocusEffect);
            }
            Function2 focusEffect = (Function2) cachedFocusEffect;
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            compose.runtime.ComposeRuntime.launchedEffect(composer, focusEffect, unit);
            // IndexedLambda(26) is built once and passed with the constant key kotlin.Unit.INSTANCE to
            // compose.runtime.ComposeRuntime.disposableEffect.
            Object disposable = composer.rememberedValue();
            if (disposable == empty) {
                disposable = new IndexedLambda(26);
                composer.updateRememberedValue(disposable);
            }
            compose.runtime.ComposeRuntime.disposableEffect(unit, (Function1) disposable, composer);
            Object cachedIsLauncher = composer.rememberedValue();
            // isLauncher compares context.getPackageName() to a fixed name once and keeps the
            // result while the slot returns it.
            if (cachedIsLauncher == empty) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                cachedIsLauncher = kotlin.jvm.internal.Intrinsics.areEqual(context.getPackageName(), "com.belsalor.launcher");
                composer.updateRememberedValue(cachedIsLauncher);
            }
            boolean isLauncher = (Boolean) cachedIsLauncher;
            Object cachedBitmap = composer.rememberedValue();
            if (cachedBitmap == empty) {
                cachedBitmap = compose.runtime.ComposeRuntime.mutableStateOf(null);
                composer.updateRememberedValue(cachedBitmap);
            }
            MutableState bitmapState = (MutableState) cachedBitmap;
            boolean contextInvalid = composer.changedInstance(context);
            Object bitmapEffect = composer.rememberedValue();
            if (contextInvalid || bitmapEffect == empty) {
                bitmapEffect = new BitmapLoadEffect(context, bitmapState, null, 1);
                composer.updateRememberedValue(bitmapEffect);
            }
            compose.runtime.ComposeRuntime.launchedEffect(composer, (Function2) bitmapEffect, unit);
            layout.StartArrangement columnArrangement = layout.Arrangements.Top;
            Alignment.Horizontal start = ui.AlignmentConstants.Start;
            layout.ColumnPolicy columnPolicy = layout.ColumnMeasurePolicies.columnMeasurePolicy(columnArrangement, start, composer, 0);
            long compoundKey = composer.compositeKeyHashCode;
            int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
            LocalMapHolder locals = composer.currentCompositionLocalMap();
            Modifier base = Modifier.Companion;
            Modifier materialized = compose.ComposedModifiers.materializeModifier(composer, base);
            node.UiNodeFactory constructor = node.UiNodeProperties.Constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            node.UiNodeSetter setPolicy = node.UiNodeProperties.SetMeasurePolicy;
            compose.runtime.ComposeRuntime.set(composer, setPolicy, columnPolicy);
            node.UiNodeSetter setLocals = node.UiNodeProperties.SetResolvedCompositionLocals;
            compose.runtime.ComposeRuntime.set(composer, setLocals, locals);
            node.UiNodeSetter setKeyHash = node.UiNodeProperties.SetCompositeKeyHash;
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                compose.InlinedCalls.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            node.UiNodeSetter setModifier = node.UiNodeProperties.SetModifier;
            compose.runtime.ComposeRuntime.set(composer, setModifier, materialized);
            String latestVersion = Updater.latestVersion();
            // The back title formats Updater.latestVersion(), falling back to
            // Updater.currentVersion when it is null.
            String backTitle = ui.TextComposables.resourceString(2131492935, new Object[]{latestVersion == null ? Updater.currentVersion : latestVersion}, composer);
            FocusRequester backFocus = isLauncher ? null : focusRequester;
            boolean backInvalid = composer.changedInstance(vm);
            Object backAction = composer.rememberedValue();
            if (backInvalid || backAction == empty) {
                backAction = new ScreenActionTask(vm, 12);
                composer.updateRememberedValue(backAction);
            }
            Function0 onBack = (Function0) backAction;
            State bitmap = bitmapState;
            AppMenuKt.GlyphButton(Icon.ChevronLeft, backTitle, onBack, null, backFocus, false, null, null, composer, 6, 232);
            Checking checking = Checking.INSTANCE;
            if (isLauncher) {
                composer.startReplaceGroup(1827913151);
                UpdateStatus status = Updater.status();
                String actionTitle;
                if (status instanceof Downloading) {
                    composer.startReplaceGroup(-1326503101);
                    // Downloading shows progress as a whole percentage truncated by the int cast,
                    // e.g. 0.376 * 100 = 37.6 gives 37; Checking and every other status use fixed
                    // strings.
                    actionTitle = ui.TextComposables.resourceString(2131492922, new Object[]{(int) (((Downloading) status).progress * 100)}, composer);
                    composer.endNodeOrReplaceGroup(false);
                } else {
                    actionTitle = kotlin.jvm.internal.Intrinsics.areEqual(status, checking) ? compose.runtime.ComposeHelpers.groupedStringResource(composer, -1326499105, 2131492937, composer, false)
                            : compose.runtime.ComposeHelpers.groupedStringResource(composer, -1326496833, 2131492927, composer, false);
                }
                boolean updateInvalid = composer.changedInstance(context);
                Object updateAction = composer.rememberedValue();
                if (updateInvalid || updateAction == empty) {
                    // ContextTask variant 1 is rebuilt when context changes; MainSettingsContent
                    // uses kind 0.
                    updateAction = new ContextTask(context, 1);
                    composer.updateRememberedValue(updateAction);
                }
                Function0 onUpdate = (Function0) updateAction;
                AppMenuKt.GlyphButton(Icon.Download, actionTitle, onUpdate, null, focusRequester, false, null, null, composer, 24582, 232);
            } else {
                composer.startReplaceGroup(1804308077);
            }
            composer.endNodeOrReplaceGroup(false);
            float horizontal = 14;
            float noPadding = 0;
            Modifier statusModifier = modifiers.DpModifiers.padding(base, horizontal, noPadding);
            layout.ColumnPolicy statusPolicy = layout.ColumnMeasurePolicies.columnMeasurePolicy(columnArrangement, start, composer, 0);
            long statusKey = composer.compositeKeyHashCode;
            int statusHash = (int) (statusKey ^ statusKey >>> 32);
            LocalMapHolder statusLocals = composer.currentCompositionLocalMap();
            Modifier statusMaterialized = compose.ComposedModifiers.materializeModifier(composer, statusModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            compose.runtime.ComposeRuntime.set(composer, setPolicy, statusPolicy);
            compose.runtime.ComposeRuntime.set(composer, setLocals, statusLocals);
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), statusHash)) {
                compose.InlinedCalls.setCompositeKeyHash(statusHash, composer, statusHash, setKeyHash);
            }
            compose.runtime.ComposeRuntime.set(composer, setModifier, statusMaterialized);
            float gap = 10;
            compose.FoundationCalls.Spacer(composer, modifiers.DpModifiers.height(base, gap));
            UpdateStatus status = Updater.status();
            String statusText;
            // The status text tests Checking, Available, Downloaded and Installing by equality,
            // Failed by type with its reason mapped to one of four strings, and any other status
            // shows a string formatted with Updater.currentVersion.
            if (kotlin.jvm.internal.Intrinsics.areEqual(status, checking)) {
                statusText = compose.runtime.ComposeHelpers.groupedStringResource(composer, 1814831497, 2131492937, composer, false);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(status, Available.INSTANCE)) {
                statusText = compose.runtime.ComposeHelpers.groupedStringResource(composer, 1814834216, 2131492930, composer, false);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(status, Downloaded.INSTANCE)) {
                statusText = compose.runtime.ComposeHelpers.groupedStringResource(composer, 1814837196, 2131492931, composer, false);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(status, Installing.INSTANCE)) {
                statusText = compose.runtime.ComposeHelpers.groupedStringResource(composer, 1814840532, 2131492934, composer, false);
            } else if (status instanceof Failed) {
                composer.startReplaceGroup(1814844092);
                // Failed reasons map by ordinal 0 to 3; any other ordinal throws kotlin.NoWhenBranchMatchedException before its
                // group is closed.
                int ordinal = ((Failed) status).reason.ordinal();
                int messageRes;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                throw new kotlin.NoWhenBranchMatchedException();
                            }
                            messageRes = 2131492925;
                        } else {
                            messageRes = 2131492926;
                        }
                    } else {
                        messageRes = 2131492923;
                    }
                } else {
                    messageRes = 2131492924;
                }
                statusText = ui.TextComposables.resourceString(messageRes, composer);
                composer.endNodeOrReplaceGroup(false);
            } else {
                composer.startReplaceGroup(1814858746);
                statusText = ui.TextComposables.resourceString(2131492921, new Object[]{Updater.currentVersion}, composer);
                composer.endNodeOrReplaceGroup(false);
            }
            TextStyle captionStyle = Typography.caption;
            ui.TextComposables.basicText(statusText, null, captionStyle, null, 0, false, 0, 0, composer, 0, 1018);
            composer.endNodeOrReplaceGroup(true);
            // NotesLoadEffect with 2 and kind 0 is built once and keyed by the constant kotlin.Unit.INSTANCE.
            Object notesEffect = composer.rememberedValue();
            if (notesEffect == empty) {
                notesEffect = new NotesLoadEffect(2, null, 0);
                composer.updateRememberedValue(notesEffect);
            }
            compose.runtime.ComposeRuntime.launchedEffect(composer, (Function2) notesEffect, unit);
            List notes = (List) Updater.notes.getValue();
            // An empty notes list is turned into null so it takes the same branch as missing notes
            // and adds neither spacer nor NotesList.
            if (notes.isEmpty()) {
                notes = null;
            }
            if (notes == null) {
                composer.startReplaceGroup(1829860074);
                composer.endNodeOrReplaceGroup(false);
            } else {
                composer.startReplaceGroup(1829860075);
                compose.FoundationCalls.Spacer(composer, modifiers.DpModifiers.height(base, gap));
                NotesList(notes, composer, 0);
                composer.endNodeOrReplaceGroup(false);
            }
            Modifier footerModifier = modifiers.DpModifiers.padding(base, horizontal, noPadding);
            layout.ColumnPolicy footerPolicy = layout.ColumnMeasurePolicies.columnMeasurePolicy(columnArrangement, start, composer, 0);
            long footerKey = composer.compositeKeyHashCode;
            int footerHash = (int) (footerKey ^ footerKey >>> 32);
            LocalMapHolder footerLocals = composer.currentCompositionLocalMap();
            Modifier footerMaterialized = compose.ComposedModifiers.materializeModifier(composer, footerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            compose.runtime.ComposeRuntime.set(composer, setPolicy, footerPolicy);
            compose.runtime.ComposeRuntime.set(composer, setLocals, footerLocals);
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), footerHash)) {
                compose.InlinedCalls.setCompositeKeyHash(footerHash, composer, footerHash, setKeyHash);
            }
            compose.runtime.ComposeRuntime.set(composer, setModifier, footerMaterialized);
            float largeGap = 16;
            compose.FoundationCalls.Spacer(composer, modifiers.DpModifiers.height(base, largeGap));
            Alignment.Vertical centerVertically = ui.AlignmentConstants.CenterVertically;
            layout.RowPolicy rowPolicy = layout.RowMeasurePolicies.rowMeasurePolicy(layout.Arrangements.Start, centerVertically, composer, 48);
            long rowKey = composer.compositeKeyHashCode;
            int rowHash = (int) (rowKey ^ rowKey >>> 32);
            LocalMapHolder rowLocals = composer.currentCompositionLocalMap();
            Modifier rowMaterialized = compose.ComposedModifiers.materializeModifier(composer, base);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            compose.runtime.ComposeRuntime.set(composer, setPolicy, rowPolicy);
            compose.runtime.ComposeRuntime.set(composer, setLocals, rowLocals);
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                compose.InlinedCalls.setCompositeKeyHash(rowHash, composer, rowHash, setKeyHash);
            }
            compose.runtime.ComposeRuntime.set(composer, setModifier, rowMaterialized);
            Modifier imageBoxModifier = modifiers.DpModifiers.padding(Modifiers.background(modifiers.DpModifiers.size(base,
                    104), graphics.BoxedColor.White, 12), 8);
            MeasurePolicy boxPolicy = layout.Boxes.boxMeasurePolicy(ui.AlignmentConstants.TopStart);
            long boxKey = composer.compositeKeyHashCode;
            int boxHash = (int) (boxKey ^ boxKey >>> 32);
            LocalMapHolder boxLocals = composer.currentCompositionLocalMap();
            Modifier boxMaterialized = compose.ComposedModifiers.materializeModifier(composer, imageBoxModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            compose.runtime.ComposeRuntime.set(composer, setPolicy, boxPolicy);
            compose.runtime.ComposeRuntime.set(composer, setLocals, boxLocals);
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
                compose.InlinedCalls.setCompositeKeyHash(boxHash, composer, boxHash, setKeyHash);
            }
            compose.runtime.ComposeRuntime.set(composer, setModifier, boxMaterialized);
            ImageBitmap image = (ImageBitmap) bitmap.getValue();
            if (image == null) {
                composer.startReplaceGroup(1315821199);
            } else {
                composer.startReplaceGroup(1315821200);
                util.ResultAndThreadCalls.croppedImage(image, modifiers.DpModifiers.FillMaxSize, composer, 25008);
            }
            composer.endNodeOrReplaceGroup(false);
            composer.endNodeOrReplaceGroup(true);
            compose.FoundationCalls.Spacer(composer, modifiers.DpModifiers.width(largeGap));
            Modifier textWeight = compose.InlinedCalls.rowWeight(1.0F);
            layout.ColumnPolicy textPolicy = layout.ColumnMeasurePolicies.columnMeasurePolicy(columnArrangement, start, composer, 0);
            long textKey = composer.compositeKeyHashCode;
            int textHash = (int) (textKey ^ textKey >>> 32);
            LocalMapHolder textLocals = composer.currentCompositionLocalMap();
            Modifier textMaterialized = compose.ComposedModifiers.materializeModifier(composer, textWeight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            compose.runtime.ComposeRuntime.set(composer, setPolicy, textPolicy);
            compose.runtime.ComposeRuntime.set(composer, setLocals, textLocals);
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), textHash)) {
                compose.InlinedCalls.setCompositeKeyHash(textHash, composer, textHash, setKeyHash);
            }
            compose.runtime.ComposeRuntime.set(composer, setModifier, textMaterialized);
            // The footer title resource switches on isLauncher; the caption below is the same in
            // both cases.
            ui.TextComposables.basicText(ui.TextComposables.resourceString(isLauncher ? 2131492933 : 2131492932, composer), null, Typography.title, null, 0, false, 0, 0, composer, 0,
                    1018);
            compose.FoundationCalls.Spacer(composer, modifiers.DpModifiers.height(base, 6));
            ui.TextComposables.basicText(ui.TextComposables.resourceString(2131492928, composer), null, captionStyle, null, 0, false, 0, 0, composer, 0, 1018);
            composer.endNodeOrReplaceGroup(true);
            composer.endNodeOrReplaceGroup(true);
            composer.endNodeOrReplaceGroup(true);
            composer.endNodeOrReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SectionRestart(vm, visible, changed, 1));
        }
    }

    /**
     * Volume slider: derives icon, fill fraction and label from vm.volume and passes value.max as
     * the step count, with vm.adjustVolume(int) as onChange and vm.toggleMute() as the click
     * action; focusRequester is attached through FocusRequesterBinder on the modifier.
     */
    public static final void VolumeSection(ViewModelState vm, FocusRequester focusRequester, compose.runtime.AppComposer composer, int changed) {
        composer.startRestartGroup(-120977651);
        int vmDirty;
        if ((changed & 6) == 0) {
            vmDirty = changed | (composer.changedInstance(vm) ? 4 : 2);
        } else {
            vmDirty = changed;
        }
        // focusRequester's field is computed with composer.changed only when changed leaves 0x30 empty;
        // StatusHeader fills it with 0x30, MainSettingsContent leaves it empty.
        int dirty = (changed & 0x30) == 0 ? vmDirty | (composer.changed(focusRequester) ? 32 : 16) : vmDirty;
        int notChanged = 0;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            VolumeState value = (VolumeState) vm.volume.getValue();
            String title = ui.TextComposables.resourceString(2131492938, composer);
            boolean muted = value.muted;
            int level = value.level;
            boolean fixed = value.fixed;
            // The muted icon is used only when the volume is muted and not fixed; a fixed volume
            // always shows Speaker.
            IconKind icon = muted && !fixed ? Icon.SpeakerMuted : Icon.Speaker;
            float none = 0.0F;
            float fraction;
            // The fraction is level / max while neither muted nor fixed, 0 when max is 0, and 0
            // for muted or fixed; e.g. level 7 of max 15 gives about 0.467.
            if (!muted && !fixed) {
                int max = value.max;
                fraction = max != 0 ? (float) level / max : none;
            } else {
                fraction = 0.0F;
            }
            String label;
            // Label priority: a fixed volume shows its string even when muted, then muted shows
            // its string, otherwise the level as digits, e.g. "7".
            if (fixed) {
                label = compose.runtime.ComposeHelpers.groupedStringResource(composer, -295386728, 2131492939, composer, false);
            } else if (muted) {
                label = compose.runtime.ComposeHelpers.groupedStringResource(composer, -295384434, 2131492904, composer, false);
            } else {
                composer.startReplaceGroup(-295382313);
                composer.endNodeOrReplaceGroup(false);
                label = String.valueOf(level);
            }
            // max becomes the slider's step count; SliderItem raises a max of 0 to 1.
            int max = value.max;
            boolean invalid = composer.changedInstance(vm);
            Object adjustRef = composer.rememberedValue();
            EmptySlotMarker empty = compose.runtime.EmptySlotHolder.Empty;
            if (invalid || adjustRef == empty) {
                FunctionReferenceAdapter reference = new FunctionReferenceAdapter(1, vm, ViewModelState.class, "adjustVolume", "adjustVolume(I)V", 0, 0, 10);
                composer.updateRememberedValue(reference);
                adjustRef = reference;
            }
            lambdas.BoundFunctionReference adjust = (lambdas.BoundFunctionReference) adjustRef;
            // 0x30 is focusRequester's field, so 32 rebuilds FocusRequesterBinder kind 0 for the
            // new requester.
            int focusChanged = (dirty & 0x70) == 32 ? 1 : notChanged;
            Object cachedBinder = composer.rememberedValue();
            if (focusChanged != 0 || cachedBinder == empty) {
                cachedBinder = new FocusRequesterBinder(focusRequester, 0);
                composer.updateRememberedValue(cachedBinder);
            }
            Function1 binder = (Function1) cachedBinder;
            Modifier modifier = focus.FocusModifiers.focusProperties(Modifier.Companion, binder);
            boolean muteInvalid = composer.changedInstance(vm);
            Object muteRef = composer.rememberedValue();
            if (muteInvalid || muteRef == empty) {
                ActionReference reference = new ActionReference(0, vm, ViewModelState.class, "toggleMute", "toggleMute()V", 0, 0, 1);
                composer.updateRememberedValue(reference);
                muteRef = reference;
            }
            lambdas.BoundFunctionReference toggleMute = (lambdas.BoundFunctionReference) muteRef;
            // Flags 0 and defaults 0 make SliderItem test every field itself and use the modifier
            // passed here.
            SliderItem(icon, title, fraction, label, max, (Function1) adjust, modifier, (Function0) toggleMute, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // lambdas.StatusVolumeRestart with 3 carries changed, vm and focusRequester for the rerun.
            scope.updateScope(new lambdas.StatusVolumeRestart(changed, 3, vm, focusRequester));
        }
    }
}
