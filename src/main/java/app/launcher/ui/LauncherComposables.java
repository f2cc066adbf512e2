/*
 * Builds launcher screens from composable functions that share one protocol: open a restart group,
 * record each argument's comparison in a three-bit slot, run or skip the body, then register a
 * restart object. Slot n takes bits 3n+1 to 3n+3, and a comparison writes the lower value (2, 16,
 * 128, ...) when composer.changed returns false and the next value up (4, 32, 256, ...) when it
 * returns true. Bodies store per-call values through rememberedValue/updateRememberedValue pairs
 * that must run in the same order on every pass. They emit layout nodes through a fixed
 * create-or-reuse, policy, locals, hash and modifier sequence, and every start call needs its
 * matching endNodeOrReplaceGroup in reverse order. FilterChip serves both chip choosers,
 * ValueSelector fills the LabeledSwitch frame, and HomeScreen shares two panel states between a
 * loading effect and the panel content, while MediaSourceRepository, FilmInAppsSetting,
 * HomeGuardService and PreviewMonitor are read directly instead of passed in.
 */
package app.launcher.ui;

import androidx.compose.ui.platform.CompositionLocalsKt;
import compose.runtime.LocalMapHolder;
import lambdas.StatusVolumeRestart;
import compose.runtime.RestartScope;
import lambdas.MediaSourceClick;
import lambdas.MenuClickHandlers;
import compose.runtime.ProduceStateBody;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import aerial.guard.AppListMode;

import app.aerial.UpdateState;

import modifiers.BitmapShapes;

import effects.ContentWrapper;
import effects.FocusRequestEffect;
import effects.PanelLoadEffect;
import effects.VisibilityCallbackEffect;

import settings.LabeledSwitchEffect;
import app.wallpaper.ModeSwitcher;
import settings.ModifierCallbacks;
import app.wallpaper.TaskDispatcher;

import screensaver.MediaSource;
import media.MediaSourceRepository;
import screensaver.ScreensaverMode;
import screensaver.SourceCategory;

import theme.Palette;
import theme.Easings;
import theme.IconComposables;
import theme.Typography;
import theme.IconKind;

import state.FilmInAppsSetting;

import preview.PreviewInfo;
import preview.PreviewMonitor;

import android.content.Context;
import android.os.Build;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.belsalor.launcher.guard.HomeGuardService;
import com.belsalor.launcher.ui.wallpaper.PanelContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import transitions.ExitTransitionValue;


import ui.TextComposables;

import textstyle.TextStyleCopy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;
import kotlin.Pair;

/**
 * Composable building blocks for launcher screens. Each function folds its parameters into dirty
 * bits, then runs its body or calls composer.skipToGroupEnd(). When composer.endRestartGroup() is non-null, it stores on the
 * scope's d field an object built from the same arguments plus the caller's changed and defaults.
 */
public abstract class LauncherComposables {
    /**
     * MediaSourceTile converts this corner radius to pixels with the current density and passes
     * the result to the thumbnail loader, so changing it also rebuilds that loader.
     */
    public static final float TILE_RADIUS;
    public static final float SHEET_WIDTH;
    public static final float SHEET_INSET;
    public static final float SHEET_CONTENT_WIDTH;

    static {
        TILE_RADIUS = 12;
        SHEET_WIDTH = 360;
        SHEET_INSET = 30;
        // Derived from the two values above: 360 - 30 = 330.
        SHEET_CONTENT_WIDTH = SHEET_WIDTH - SHEET_INSET;
    }

    /**
     * Focusable button showing label; onClick is the first argument of compose.PressHelpers.Pressable, with scale 1.06F.
     * Bit 8 of defaults means no focusRequester was supplied, and null is used in its place.
     */
    public static final void PrimaryButton(String label, Function0 onClick, FocusRequester focusRequester, compose.runtime.AppComposer composer, int changed,
            int defaults) {
        composer.startRestartGroup(-285138541);
        // Three slots are used: label writes 2 or 4, onClick 128 or 256 and the requester 1024 or
        // 2048. The caller's changed bits are OR-ed in, so a bit the caller already set stays set
        // whatever the comparison returns.
        int dirty = (composer.changed(label) ? 4 : 2) | changed | (composer.changedInstance(onClick) ? 256 : 128);
        int focusDefault = defaults & 8;
        if (focusDefault != 0) {
            // 0xc00 marks the defaulted requester as fixed, so composer.changed is not called for it.
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(focusRequester) ? 2048 : 1024;
        }
        FocusRequester requester;
        // The second argument is false only when the masked bits equal 1170 (0x492): label at 2,
        // onClick at 128, requester at 1024 and bit 16, which only the caller's changed can
        // supply.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // Resolving the default inside the running branch leaves the skip branch with the
            // argument exactly as it was passed.
            requester = focusDefault != 0 ? null : focusRequester;
            Object focusObject = composer.rememberedValue();
            if (focusObject == compose.runtime.EmptySlotHolder.Empty) {
                // Created only when composer.rememberedValue() returns the sentinel compose.runtime.EmptySlotHolder.Empty. Later passes reuse
                // the stored ModifierCallbacks(20).
                focusObject = new ModifierCallbacks(20);
                composer.updateRememberedValue(focusObject);
            }
            Function1 onFocusEvent = (Function1) focusObject;
            // dirty >> 6 & 0xe moves onClick's slot (bits 7-9) into Pressable's first slot, and
            // dirty & 0x1c00 leaves the requester in Pressable's fourth slot. For example, dirty
            // 0x904 (label 4, onClick 256, requester 2048) yields 0x4 | 0x800. 0xc06000 sets both
            // low bits of the fifth and eighth slots, the same marking used for defaulted
            // arguments, for the fixed scale and the content lambda. The final 100 is 4 + 32 + 64,
            // flagging Pressable's third, sixth and seventh arguments.
            compose.PressHelpers.Pressable(onClick, focus.FocusModifiers.focusProperties(Modifier.Companion, onFocusEvent), false, requester, 1.06F, null, null,
                    lambdas.RememberedLambdas.rememberComposableLambda(-1766088043, new lambdas.PrimaryButtonContent(label), composer), composer,
                    dirty >> 6 & 0xe | 0xc06000 | dirty & 0x1c00, 100);
        } else {
            composer.skipToGroupEnd();
            // In the skip branch the requester is not resolved, so the restart object replays the
            // caller's own value together with defaults.
            requester = focusRequester;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object carries requester, which is null when defaults bit 8 was set.
            // Because defaults is passed along too, a replay resolves the same way.
            scope.updateScope(new PrimaryButtonRestart(label, onClick, requester, changed, defaults));
        }
    }

    /**
     * Segmented chip whose edges depend on isFirst and isLast through ChipEdgeFocus. callback,
     * not onClick, is the first argument of compose.PressHelpers.Pressable; onClick only reaches ChipContent as
     * clickAction. Bit 4 of defaults makes clickAction null, and bit 8 makes enabled false.
     */
    public static final void FilterChip(String label, boolean selected, Function0 onClick, boolean enabled, boolean isFirst,
            boolean isLast, Function0 callback, compose.runtime.AppComposer composer, int changed, int defaults) {
        composer.startRestartGroup(454938791);
        // Slot values used here: label 2/4, selected 16/32, onClick 128/256, enabled 1024/2048,
        // isFirst 8192/16384, isLast 65536/131072 and callback 524288/1048576.
        int dirty = changed | (composer.changed(label) ? 4 : 2) | (composer.changedBoolean(selected) ? 32 : 16);
        int onClickDefault = defaults & 4;
        int dirtyWithClick;
        Function0 clickAction;
        if (onClickDefault != 0) {
            // 0x180 sets both low bits of onClick's slot, marking the argument as defaulted, so
            // composer.changedInstance is not called for it.
            dirtyWithClick = dirty | 0x180;
            clickAction = onClick;
        } else {
            clickAction = onClick;
            dirtyWithClick = dirty | (composer.changedInstance(onClick) ? 256 : 128);
        }
        int enabledDefault = defaults & 8;
        int dirtyWithEnabled;
        if (enabledDefault != 0) {
            // As with onClick, 0xc00 fills enabled's slot with the defaulted marking, so
            // changedBoolean is skipped. The value itself is overridden to false below.
            dirtyWithEnabled = dirtyWithClick | 0xc00;
        } else {
            dirtyWithEnabled = dirtyWithClick | (composer.changedBoolean(enabled) ? 2048 : 1024);
        }
        int fullDirty = dirtyWithEnabled | (composer.changedBoolean(isFirst) ? 16384 : 8192) | (composer.changedBoolean(isLast) ? 131072 : 65536)
                | (composer.changedInstance(callback) ? 1048576 : 524288);
        int setFlag = 1;
        // 599186 is 0x92492, the sum 2 + 16 + 128 + 1024 + 8192 + 65536 + 524288, so the second
        // argument is false only when all seven slots hold their lower, unchanged value.
        if (composer.shouldExecute(fullDirty & 1, (0x92493 & fullDirty) != 599186)) {
            if (onClickDefault != 0) {
                clickAction = null;
            }
            if (enabledDefault != 0) {
                enabled = false;
            }
            // Equals 1 when isFirst's group reads 16384 or isLast's reads 131072. The shape object
            // is rebuilt then, or when composer.rememberedValue() returns the sentinel.
            int edgesChanged = ((0xe000 & fullDirty) == 16384 ? 1 : 0) | ((0x70000 & fullDirty) != 131072 ? 0 : setFlag);
            Object shapeObject = composer.rememberedValue();
            if (edgesChanged != 0 || shapeObject == compose.runtime.EmptySlotHolder.Empty) {
                // The focus-properties callback is built from both edge flags. On passes where
                // neither edge reports a change, the stored instance is reused.
                shapeObject = new ChipEdgeFocus(isFirst, isLast);
                composer.updateRememberedValue(shapeObject);
            }
            Function1 onFocusEvent = (Function1) shapeObject;
            // fullDirty >> 18 & 0xe moves callback's slot (bits 19-21) into Pressable's first
            // slot. 108 is 4 + 8 + 32 + 64, which also flags the null requester passed fourth as
            // defaulted, besides the false and the two trailing nulls.
            compose.PressHelpers.Pressable(callback, focus.FocusModifiers.focusProperties(Modifier.Companion, onFocusEvent), false, null, 1.06F, null, null,
                    lambdas.RememberedLambdas.rememberComposableLambda(202697573, new ChipContent(clickAction, selected, enabled, label), composer), composer,
                    fullDirty >> 18 & 0xe | 0xc06000, 108);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // clickAction and enabled are the values after any default override. Since defaults is
            // replayed as well, the same overrides apply again on restart.
            scope.updateScope(new FilterChipRestart(label, selected, clickAction, enabled, isFirst, isLast, callback, changed, defaults));
        }
    }

    /**
     * Settings row built on LabeledSwitch. When a formatter is present, the shown text is the
     * formatter's output for the pending choice, or for current while nothing is pending, and
     * valueText is not shown. Without a formatter, valueText is shown as given. options, current,
     * the formatter, onSelect and the pending state go to ValueSelectorLambda, which LabeledSwitch
     * invokes as its trailing content.
     */
    public static final void ValueSelector(int titleRes, String valueText, Function1 onFocus, List options, Object current,
            Function1 onSelect, boolean isLast, Function3 formatter, compose.runtime.AppComposer composer, int changed, int defaults) {
        // Captured before any group starts so the formatter can fall back to the caller's current
        // value while pending is null.
        Object fallback = current;
        composer.startRestartGroup(-20866574);
        int dirty;
        // Each (changed & mask) == 0 test skips the composer comparison for a slot the caller has
        // already filled. The same rule is applied to all eight arguments below.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInt(titleRes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        String shownText = valueText;
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(valueText) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onFocus) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(options) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            // Bit 0x8000 in changed selects composer.changedInstance over composer.changed for current.
            dirty |= ((0x8000 & changed) == 0 ? composer.changed(current) : composer.changedInstance(current)) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onSelect) ? 131072 : 65536;
        }
        int isLastDefault = defaults & 0x40;
        if (isLastDefault != 0) {
            // 0x180000 fills isLast's slot with the defaulted marking. The value is replaced with
            // false once the body runs.
            dirty |= 0x180000;
        } else if ((0x180000 & changed) == 0) {
            dirty |= composer.changedBoolean(isLast) ? 1048576 : 524288;
        }
        int formatterDefault = defaults & 0x80;
        Function3 format;
        if (formatterDefault != 0) {
            // The formatter's slot gets the defaulted marking. The local format becomes null
            // inside the body, which selects the plain-text branch.
            dirty |= 0xc00000;
            format = formatter;
        } else if ((0xc00000 & changed) == 0) {
            format = formatter;
            dirty |= composer.changedInstance(formatter) ? 8388608 : 4194304;
        } else {
            format = formatter;
        }
        // 4793490 is 0x492492: each of the eight slots at its lower, unchanged value (2, 16, ...
        // 4194304), with bit 0 clear.
        if (composer.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
            isLast = isLastDefault != 0 ? false : isLast;
            if (formatterDefault != 0) {
                format = null;
            }
            Object pendingObject = composer.rememberedValue();
            if (pendingObject == compose.runtime.EmptySlotHolder.Empty) {
                // pending starts at null on the first pass and is kept across passes.
                // ValueSelectorLambda receives the same object, so whatever it stores there
                // changes the text formatted here.
                pendingObject = compose.runtime.ComposeRuntime.mutableStateOf(null);
                composer.updateRememberedValue(pendingObject);
            }
            MutableState pending = (MutableState) pendingObject;
            if (format != null) {
                composer.startReplaceGroup(1422070321);
                Object value = pending.getValue();
                // dirty >> 12 & 8 carries the 0x8000 flag of current's slot down to bit 8 (0x8000
                // >> 12 = 8), and dirty >> 18 & 0x70 moves the formatter's slot (bits 22-24) into
                // bits 4-6. For example, pending holding a value formats that value, and pending
                // null formats fallback.
                shownText = (String) format.invoke(value == null ? fallback : value, composer, dirty >> 12 & 8 | dirty >> 18 & 0x70);
                composer.endNodeOrReplaceGroup(false);
            } else {
                // An empty group under its own key keeps the no-formatter branch apart from the
                // formatting branch, so toggling the formatter between null and non-null swaps
                // groups instead of reusing the other branch's slots.
                composer.startReplaceGroup(1422071478);
                composer.endNodeOrReplaceGroup(false);
            }
            // dirty & 0xe and dirty & 0x380 keep titleRes and onFocus in the same slots, and dirty
            // >> 9 & 0x1c00 moves isLast from bits 19-21 into LabeledSwitch's fourth slot.
            // valueText's slot is not forwarded, because the text passed here may be formatter
            // output. 0x6000 marks the content lambda's slot.
            LabeledSwitch(titleRes, shownText, onFocus, isLast,
                    lambdas.RememberedLambdas.rememberComposableLambda(1799284375, new ValueSelectorLambda(options, current, format, onSelect, pending), composer),
                    composer, dirty & 0xe | 0x6000 | dirty & 0x380 | dirty >> 9 & 0x1c00, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // format is null here when the formatter was defaulted, and the replayed defaults
            // resolve it the same way.
            scope.updateScope(new ValueSelectorRestart(titleRes, valueText, onFocus, options, current, onSelect, isLast, format,
                    changed, defaults));
        }
    }

    /**
     * Full-width column holding a rounded, faintly tinted inner column for content, followed by a
     * 38-high caption box. content receives the column scope and a callback built on focusedText.
     * The inner column's focus callback is built on focused. The caption shows focusedText while
     * focused is true and that text is non-null, and otherwise shows the placeholder.
     */
    public static final void StatusBanner(String placeholder, lambdas.AppComposableLambda content, compose.runtime.AppComposer composer, int changed, int defaults) {
        composer.startRestartGroup(2127996773);
        int placeholderDefault = defaults & 1;
        int dirty;
        String text;
        if (placeholderDefault != 0) {
            // 6 sets both low bits of the placeholder's slot, the defaulted marking, so
            // composer.changed is not called. text becomes null inside the body.
            dirty = changed | 6;
            text = placeholder;
        } else {
            text = placeholder;
            dirty = changed | (composer.changed(placeholder) ? 4 : 2);
        }
        // The body is skipped only when placeholder's slot holds 2, the caller has set bit 16 for
        // content, and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            if (placeholderDefault != 0) {
                text = null;
            }
            // Three states, a responder and three callbacks follow, each behind its own
            // rememberedValue call. Adding, removing or reordering one of these calls would shift
            // every later read onto the wrong stored object.
            Object focusedTextObject = composer.rememberedValue();
            compose.runtime.EmptySlotMarker empty = compose.runtime.EmptySlotHolder.Empty;
            if (focusedTextObject == empty) {
                focusedTextObject = compose.runtime.ComposeRuntime.mutableStateOf(null);
                composer.updateRememberedValue(focusedTextObject);
            }
            MutableState focusedText = (MutableState) focusedTextObject;
            Object focusedObject = composer.rememberedValue();
            if (focusedObject == empty) {
                focusedObject = compose.runtime.ComposeRuntime.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(focusedObject);
            }
            MutableState focused = (MutableState) focusedObject;
            Object offsetObject = composer.rememberedValue();
            if (offsetObject == empty) {
                offsetObject = compose.runtime.ComposeRuntime.mutableStateOf(0.0F);
                composer.updateRememberedValue(offsetObject);
            }
            MutableState offset = (MutableState) offsetObject;
            Object responderObject = composer.rememberedValue();
            if (responderObject == empty) {
                // The responder and the positioning callback built just below are both constructed
                // on the same offset state, which starts at 0.0F.
                responderObject = new BannerRelocationResponder(offset);
                composer.updateRememberedValue(responderObject);
            }
            BannerRelocationResponder responder = (BannerRelocationResponder) responderObject;
            Object positionObject = composer.rememberedValue();
            if (positionObject == empty) {
                positionObject = new BannerCallbacks(offset, 14);
                composer.updateRememberedValue(positionObject);
            }
            Function1 onPositioned = (Function1) positionObject;
            // The same full-width element is used for the outer column and for the inner column's
            // background.
            Modifier fillElement = modifiers.DpModifiers.FillMaxWidth;
            Modifier outerModifier = androidx.compose.foundation.relocation.BringIntoViewRequesterKt.bringIntoViewResponder(
                    layout.LayoutModifiers.onGloballyPositioned(fillElement, onPositioned), responder);
            layout.StartArrangement top = layout.Arrangements.Top;
            Alignment.Horizontal start = ui.AlignmentConstants.Start;
            layout.ColumnPolicy columnPolicy = layout.ColumnMeasurePolicies.columnMeasurePolicy(top, start, composer, 0);
            long key = composer.compositeKeyHashCode;
            // Folds the 64-bit composer.compositeKeyHashCode into an int by XOR of its two halves. For example,
            // 0x0000000300000005 gives 3 ^ 5 = 6.
            int hash = (int) (key ^ key >>> 32);
            LocalMapHolder locals = composer.currentCompositionLocalMap();
            Modifier materialized = compose.ComposedModifiers.materializeModifier(composer, outerModifier);
            node.UiNodeFactory constructor = node.UiNodeProperties.Constructor;
            // First of three nested node emissions: the outer column, the inner column and the
            // caption box. On insertion a node is created, otherwise the existing one is reused,
            // and then the policy, locals, hash and modifier are set in that order.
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
            node.UiNodeSetter setHash = node.UiNodeProperties.SetCompositeKeyHash;
            // The hash is written when composer.inserting is set or composer.rememberedValue() differs from it;
            // otherwise the call is skipped.
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                compose.InlinedCalls.setCompositeKeyHash(hash, composer, hash, setHash);
            }
            node.UiNodeSetter setModifier = node.UiNodeProperties.SetModifier;
            compose.runtime.ComposeRuntime.set(composer, setModifier, materialized);
            // White at 5% alpha for the inner column's background.
            long tint = graphics.BoxedColor.withAlpha(0.05F, graphics.BoxedColor.White);
            float spacing = 16;
            // spacing (16) is both the corner size of this background and the caption box's first
            // padding value.
            Modifier background = BitmapShapes.roundedBackground(fillElement, tint, spacing);
            Object focusObject = composer.rememberedValue();
            if (focusObject == empty) {
                // This callback is separate from the positioning one: it is built on focused and
                // attached through onFocusChanged to the inner column.
                focusObject = new BannerCallbacks(focused, 15);
                composer.updateRememberedValue(focusObject);
            }
            Modifier focusModifier = focus.FocusModifiers.onFocusChanged(background, (Function1) focusObject);
            layout.ColumnPolicy innerPolicy = layout.ColumnMeasurePolicies.columnMeasurePolicy(top, start, composer, 0);
            long innerKey = composer.compositeKeyHashCode;
            int innerHash = (int) (innerKey ^ innerKey >>> 32);
            LocalMapHolder innerLocals = composer.currentCompositionLocalMap();
            Modifier innerMaterialized = compose.ComposedModifiers.materializeModifier(composer, focusModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            compose.runtime.ComposeRuntime.set(composer, setPolicy, innerPolicy);
            compose.runtime.ComposeRuntime.set(composer, setLocals, innerLocals);
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), innerHash)) {
                compose.InlinedCalls.setCompositeKeyHash(innerHash, composer, innerHash, setHash);
            }
            compose.runtime.ComposeRuntime.set(composer, setModifier, innerMaterialized);
            Object textObject = composer.rememberedValue();
            if (textObject == empty) {
                // The callback handed to content is built on focusedText, which content can use to
                // provide the text the caption shows while focused.
                textObject = new BannerCallbacks(focusedText, 16);
                composer.updateRememberedValue(textObject);
            }
            Function1 onText = (Function1) textObject;
            Integer contentChanged = 438;
            content.invoke(layout.GroupColumnScope.Instance, onText, composer, contentChanged);
            // Closes the inner column. The two endNodeOrReplaceGroup(true) calls at the end close the caption box and
            // then the outer column, matching the three startReusableNode() calls in reverse order.
            composer.endNodeOrReplaceGroup(true);
            // The caption box has a fixed height of 38, so the layout below the content keeps the
            // same height whether or not any text is drawn.
            Modifier labelModifier = modifiers.DpModifiers.paddingMasked(
                    modifiers.DpModifiers.height(Modifier.Companion, 38), spacing, 7, 0.0F, 0.0F, 12);
            MeasurePolicy boxPolicy = layout.Boxes.boxMeasurePolicy(ui.AlignmentConstants.TopStart);
            long boxKey = composer.compositeKeyHashCode;
            int boxHash = (int) (boxKey ^ boxKey >>> 32);
            LocalMapHolder boxLocals = composer.currentCompositionLocalMap();
            Modifier boxMaterialized = compose.ComposedModifiers.materializeModifier(composer, labelModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            compose.runtime.ComposeRuntime.set(composer, setPolicy, boxPolicy);
            compose.runtime.ComposeRuntime.set(composer, setLocals, boxLocals);
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
                compose.InlinedCalls.setCompositeKeyHash(boxHash, composer, boxHash, setHash);
            }
            compose.runtime.ComposeRuntime.set(composer, setModifier, boxMaterialized);
            // While focused, the text reported by the content replaces the placeholder.
            String value;
            // For example, focused true with focusedText still null falls back to text, and
            // focused false always uses text.
            if (!(Boolean) focused.getValue() || (value = (String) focusedText.getValue()) == null) {
                value = text;
            }
            // When neither focused text nor a placeholder exists, nothing is drawn. Each branch
            // has its own startReplaceGroup key.
            if (value == null) {
                composer.startReplaceGroup(-1214332187);
            } else {
                composer.startReplaceGroup(-1214332186);
                // The caption is drawn in the secondary text colour over the caption typography.
                TextComposables.basicText(value, null, TextStyleCopy.copy(Typography.caption, Palette.secondaryText, 0L, null, 0L, null, 0, 16777214),
                        null, 2, false, 2, 0, composer, 1597440, 938);
            }
            composer.endNodeOrReplaceGroup(false);
            composer.endNodeOrReplaceGroup(true);
            composer.endNodeOrReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // text is null here when the placeholder was defaulted, and the restart replays the
            // caller's changed and defaults together with it.
            scope.updateScope(new StatusVolumeRestart(text, content, changed, defaults));
        }
    }

    /**
     * Centred column 220 wide holding a 176 white rounded card that shows the image cropped to
     * fill, or an offline icon when image is null. Below the card come a title, a status label
     * chosen by whether address is null, and, only when an address exists, the address itself in
     * the accent colour.
     */
    public static final void NetworkStatusCard(String address, ImageBitmap image, compose.runtime.AppComposer composer, int changed) {
        composer.startRestartGroup(-127265273);
        // address writes 2 or 4 and image 16 or 32, so the body is skipped only when both read
        // unchanged (2 + 16 = 18) and bit 0 is clear.
        int dirty = (composer.changed(address) ? 4 : 2) | changed | (composer.changedInstance(image) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Modifier widthModifier = modifiers.DpModifiers.width(220);
            // gap (6) is used twice: as the column's top padding and as the spacer above the
            // address line.
            float gap = 6;
            Modifier paddedModifier = modifiers.DpModifiers.paddingMasked(widthModifier, 0.0F, gap, 0.0F, 0.0F, 13);
            Alignment.Horizontal center = ui.AlignmentConstants.CenterHorizontally;
            layout.ColumnPolicy columnPolicy = layout.ColumnMeasurePolicies.columnMeasurePolicy(layout.Arrangements.Top, center, composer, 48);
            long key = composer.compositeKeyHashCode;
            int hash = (int) (key ^ key >>> 32);
            LocalMapHolder locals = composer.currentCompositionLocalMap();
            Modifier materialized = compose.ComposedModifiers.materializeModifier(composer, paddedModifier);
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
            node.UiNodeSetter setHash = node.UiNodeProperties.SetCompositeKeyHash;
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                compose.InlinedCalls.setCompositeKeyHash(hash, composer, hash, setHash);
            }
            node.UiNodeSetter setModifier = node.UiNodeProperties.SetModifier;
            compose.runtime.ComposeRuntime.set(composer, setModifier, materialized);
            Modifier modifier = Modifier.Companion;
            Modifier card = BitmapShapes.roundedBackground(modifiers.DpModifiers.size(modifier, 176), graphics.BoxedColor.White, 18);
            // inset (14) is both the card's inner padding and the height of the spacer under the
            // card.
            float inset = 14;
            Modifier cardPadded = modifiers.DpModifiers.padding(card, inset);
            MeasurePolicy boxPolicy = layout.Boxes.boxMeasurePolicy(ui.AlignmentConstants.Center);
            long boxKey = composer.compositeKeyHashCode;
            int boxHash = (int) (boxKey ^ boxKey >>> 32);
            LocalMapHolder boxLocals = composer.currentCompositionLocalMap();
            Modifier boxMaterialized = compose.ComposedModifiers.materializeModifier(composer, cardPadded);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            compose.runtime.ComposeRuntime.set(composer, setPolicy, boxPolicy);
            compose.runtime.ComposeRuntime.set(composer, setLocals, boxLocals);
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
                compose.InlinedCalls.setCompositeKeyHash(boxHash, composer, boxHash, setHash);
            }
            compose.runtime.ComposeRuntime.set(composer, setModifier, boxMaterialized);
            if (image != null) {
                composer.startReplaceGroup(-1598362445);
                // dirty >> 3 & 0xe moves image's slot (bits 4-6) into croppedImage's first slot.
                util.ResultAndThreadCalls.croppedImage(image, modifiers.DpModifiers.FillMaxSize, composer, dirty >> 3 & 0xe | 0x61b0);
                composer.endNodeOrReplaceGroup(false);
            } else {
                composer.startReplaceGroup(-1598188225);
                // Black at 35% alpha tints the 40-sized offline icon, which is drawn only when
                // there is no image.
                long tint = graphics.BoxedColor.withAlpha(0.35F, graphics.BoxedColor.Black);
                IconComposables.Icon(IconKind.Offline, tint, 40, null, 0.0F, composer, 438, 24);
                composer.endNodeOrReplaceGroup(false);
            }
            composer.endNodeOrReplaceGroup(true);
            compose.FoundationCalls.Spacer(composer, modifiers.DpModifiers.height(modifier, inset));
            TextComposables.basicText(TextComposables.resourceString(2131493206, composer), null, Typography.title, null, 0, false, 0, 0, composer, 0, 1018);
            compose.FoundationCalls.Spacer(composer, modifiers.DpModifiers.height(modifier, 4));
            // One of two labels is picked by whether an address exists. The address line below is
            // emitted only in the non-null case.
            String status = TextComposables.resourceString(address != null ? 2131493204 : 2131493205, composer);
            TextStyle caption = Typography.caption;
            TextComposables.basicText(status, null, TextStyleCopy.copy(caption, 0L, 0L, null, 0L, null, 3, 16744447), null, 0, false, 0, 0, composer, 0,
                    1018);
            if (address != null) {
                composer.startReplaceGroup(-239338450);
                compose.FoundationCalls.Spacer(composer, modifiers.DpModifiers.height(modifier, gap));
                TextComposables.basicText(text.StringFunctions.removePrefix(address, "http://"), null,
                        TextStyleCopy.copy(caption, Palette.accent, 0L, null, 0L, null, 0, 16777214), null, 0, false, 0, 0, composer,
                        0, 1018);
            } else {
                // The empty group under a different key keeps the no-address case from reusing the
                // address branch's slots.
                composer.startReplaceGroup(-287484891);
            }
            composer.endNodeOrReplaceGroup(false);
            composer.endNodeOrReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart class is shared with ScreensaverPicker. The 4 here, against 6 there,
            // selects which of the two functions it calls back with the two stored arguments.
            scope.updateScope(new lambdas.ScreensaverPickerLambdas(changed, 4, address, image));
        }
    }

    /**
     * Two chips, off then on. The selected chip is the one whose value matches
     * FilmInAppsSetting.isEnabled(). BooleanChipClick wraps onSelect with that value.
     */
    public static final void YesNoChooser(Function1 onSelect, compose.runtime.AppComposer composer, int changed) {
        composer.startRestartGroup(570648661);
        // onSelect is the only argument, so the skip test looks at its slot alone: 2 means
        // unchanged.
        int dirty = changed | (composer.changedInstance(onSelect) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // The two chips sit in a row with 10 between them.
            layout.RowPolicy rowPolicy = layout.RowMeasurePolicies.rowMeasurePolicy(layout.Arrangements.spacedBy(10), ui.AlignmentConstants.Top, composer, 6);
            long key = composer.compositeKeyHashCode;
            int hash = (int) (key ^ key >>> 32);
            LocalMapHolder locals = composer.currentCompositionLocalMap();
            Modifier materialized = compose.ComposedModifiers.materializeModifier(composer, Modifier.Companion);
            node.UiNodeFactory constructor = node.UiNodeProperties.Constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetMeasurePolicy, rowPolicy);
            compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetResolvedCompositionLocals, locals);
            node.UiNodeSetter setHash = node.UiNodeProperties.SetCompositeKeyHash;
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                compose.InlinedCalls.setCompositeKeyHash(hash, composer, hash, setHash);
            }
            compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetModifier, materialized);
            composer.startReplaceGroup(447854001);
            Boolean off = Boolean.FALSE;
            Integer offRes = 2131493161;
            Pair offOption = new Pair(off, offRes);
            Boolean on = Boolean.TRUE;
            Integer onRes = 2131493162;
            // Off comes first and on second, so index 0 gets the first-edge shape and index 1 the
            // last-edge shape.
            Iterator iterator = collections.ArrayFunctions.asList(new Pair[]{offOption, new Pair(on, onRes)}).iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // Guards index against int overflow. After wrapping past Integer.MAX_VALUE it
                // would turn negative, and the loop throws instead of continuing.
                if (index < 0) {
                    util.StdlibAndUiCalls.throwIndexOverflow();
                    throw null;
                }
                Pair option = (Pair) item;
                boolean booleanValue = (Boolean) option.getFirst();
                String title = TextComposables.resourceString(((Number) option.getSecond()).intValue(), composer);
                boolean selected;
                // Exactly one chip is selected, because the setting's boolean equals either false
                // or true.
                if (FilmInAppsSetting.isEnabled() == booleanValue) {
                    selected = true;
                } else {
                    selected = false;
                }
                boolean first = index == 0;
                boolean last = index == 1;
                // Rebuilt when the option value or onSelect's group (4) reports a change. | keeps
                // composer.changedBoolean running on every pass.
                boolean clickChanged = composer.changedBoolean(booleanValue) | (dirty & 0xe) == 4;
                Object clickObject = composer.rememberedValue();
                if (clickChanged || clickObject == compose.runtime.EmptySlotHolder.Empty) {
                    clickObject = new BooleanChipClick(onSelect, booleanValue);
                    composer.updateRememberedValue(clickObject);
                }
                // defaults 12 sets bits 4 and 8, so FilterChip replaces onClick with null and
                // enabled with false whatever is passed. The remembered BooleanChipClick, passed
                // as callback, is the chip's press action.
                FilterChip(title, selected, null, false, first, last, (Function0) clickObject, composer, 0, 12);
                index = nextIndex;
            }
            composer.endNodeOrReplaceGroup(false);
            composer.endNodeOrReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object keeps onSelect and the caller's changed bits.
            scope.updateScope(new NoteContent(onSelect, changed));
        }
    }

    /**
     * Row of screensaver mode chips, followed by a separate pressable card that calls onClick
     * unless Sleep is the selected mode. Each chip's press action is a ScreensaverModeClick for
     * its mode, while onSelect reaches the chips only through FilterChip's onClick, which goes no
     * further than ChipContent, and reaches the card through SleepLambda.
     */
    public static final void ScreensaverPicker(Function0 onClick, Function1 onSelect, compose.runtime.AppComposer composer, int changed) {
        ScreensaverMode sleep = ScreensaverMode.Sleep;
        Modifier modifier = Modifier.Companion;
        compose.runtime.EmptySlotMarker empty = compose.runtime.EmptySlotHolder.Empty;
        composer.startRestartGroup(-295088971);
        // Only onClick is compared here. onSelect's slot (16/32) carries whatever the caller
        // passed in changed.
        int dirty = changed | (composer.changedInstance(onClick) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Object supportedObject = composer.rememberedValue();
            if (supportedObject == empty) {
                List entries = HomeGuardService.entries;
                // Computed once, on the first pass only. Later passes reuse the stored Boolean
                // even if HomeGuardService.instance changes afterwards.
                supportedObject = HomeGuardService.instance != null && Build.VERSION.SDK_INT >= 28;
                composer.updateRememberedValue(supportedObject);
            }
            // Sleep is offered when the guard service supports it or when it is already the selected mode.
            boolean showSleep;
            if (!(Boolean) supportedObject) {
                if (MediaSourceRepository.getScreensaverMode() != sleep) {
                    showSleep = false;
                } else {
                    showSleep = true;
                }
            } else {
                showSleep = true;
            }
            ScreensaverMode aerial = ScreensaverMode.Aerial;
            Integer aerialRes = 2131493073;
            Pair aerialOption = new Pair(aerial, aerialRes);
            ScreensaverMode photos = ScreensaverMode.Photos;
            Integer photosRes = 2131493089;
            Pair photosOption = new Pair(photos, photosRes);
            ScreensaverMode clock = ScreensaverMode.Clock;
            Integer clockRes = 2131493080;
            Pair clockOption = new Pair(clock, clockRes);
            ScreensaverMode videos = ScreensaverMode.Videos;
            Integer videosRes = 2131493105;
            Pair videosOption = new Pair(videos, videosRes);
            ScreensaverMode system = ScreensaverMode.System;
            Integer systemRes = 2131493103;
            // Five modes in fixed order. Sleep, when offered, is appended as a sixth entry.
            List options = collections.ArrayFunctions.asList(new Pair[]{aerialOption, photosOption, clockOption, videosOption,
                    new Pair(system, systemRes)});
            if (showSleep) {
                Integer sleepRes = 2131493100;
                options = collections.CollectionFunctions.plusElement(options, new Pair(sleep, sleepRes));
            }
            int hasTrailingCard;
            // The trailing card is emitted exactly when Sleep is not the selected mode.
            if (MediaSourceRepository.getScreensaverMode() != sleep) {
                hasTrailingCard = 1;
            } else {
                hasTrailingCard = 0;
            }
            layout.StartArrangement arrangement = layout.Arrangements.Start;
            // The row is spaced 8 when Sleep is offered and 10 otherwise.
            layout.RowPolicy rowPolicy = layout.RowMeasurePolicies.rowMeasurePolicy(layout.Arrangements.spacedBy(showSleep ? 8 : 10), ui.AlignmentConstants.Top, composer, 0);
            long key = composer.compositeKeyHashCode;
            int hash = (int) (key ^ key >>> 32);
            LocalMapHolder locals = composer.currentCompositionLocalMap();
            Modifier materialized = compose.ComposedModifiers.materializeModifier(composer, modifier);
            node.UiNodeFactory constructor = node.UiNodeProperties.Constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetMeasurePolicy, rowPolicy);
            compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetResolvedCompositionLocals, locals);
            node.UiNodeSetter setHash = node.UiNodeProperties.SetCompositeKeyHash;
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                compose.InlinedCalls.setCompositeKeyHash(hash, composer, hash, setHash);
            }
            compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetModifier, materialized);
            composer.startReplaceGroup(26848241);
            Iterator iterator = options.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    util.StdlibAndUiCalls.throwIndexOverflow();
                    throw null;
                }
                Pair entry = (Pair) item;
                ScreensaverMode mode = (ScreensaverMode) entry.getFirst();
                String title = TextComposables.resourceString(((Number) entry.getSecond()).intValue(), composer);
                boolean selected = MediaSourceRepository.getScreensaverMode() == mode;
                boolean first = index == 0;
                // With Sleep selected, hasTrailingCard is 0 and the chip at lastIndex, 5 in the
                // six-item list, gets the closing edge. Otherwise no chip is marked last, because
                // the card follows the chips.
                boolean last = hasTrailingCard == 0 && index == util.StdlibAndUiCalls.lastIndex(options);
                // The two changedInt calls on the same ordinal each guard their own stored object,
                // so both must stay, in this order, on every pass.
                boolean selectChanged = composer.changedInt(mode.ordinal());
                Object selectObject = composer.rememberedValue();
                if (selectChanged || selectObject == empty) {
                    // This handler becomes FilterChip's onClick, which only reaches ChipContent.
                    // The press action is the ScreensaverModeClick built below.
                    selectObject = new MenuClickHandlers(onSelect, 12, mode);
                    composer.updateRememberedValue(selectObject);
                }
                Function0 selectAction = (Function0) selectObject;
                boolean clickChanged = composer.changedInt(mode.ordinal());
                Object clickObject = composer.rememberedValue();
                if (clickChanged || clickObject == empty) {
                    clickObject = new ScreensaverModeClick(mode, 0);
                    composer.updateRememberedValue(clickObject);
                }
                // enabled follows showSleep. defaults 0 means every value passed here is used as
                // given.
                FilterChip(title, selected, selectAction, showSleep, first, last, (Function0) clickObject, composer, 0, 0);
                index = nextIndex;
            }
            composer.endNodeOrReplaceGroup(false);
            // A 6-wide spacer is emitted only when Sleep is hidden.
            if (!showSleep) {
                composer.startReplaceGroup(26859853);
                compose.FoundationCalls.Spacer(composer, modifiers.DpModifiers.width(6));
            } else {
                composer.startReplaceGroup(786997777);
            }
            composer.endNodeOrReplaceGroup(false);
            // Read on every pass. It is used as the card's seventh Pressable argument and is also
            // handed to SleepLambda.
            String sleepTitle = TextComposables.resourceString(2131493102, composer);
            if (hasTrailingCard != 0) {
                composer.startReplaceGroup(833068830);
                Object focusObject = composer.rememberedValue();
                if (focusObject == empty) {
                    focusObject = new ModifierCallbacks(17);
                    composer.updateRememberedValue(focusObject);
                }
                // dirty & 0xe passes onClick's slot as Pressable's first. 44 is 4 + 8 + 32,
                // flagging the false, the null requester and the null sixth argument, while
                // sleepTitle fills the seventh argument, so that bit stays clear.
                compose.PressHelpers.Pressable(onClick, focus.FocusModifiers.focusProperties(modifier, (Function1) focusObject), false, null, 1.06F, null,
                        sleepTitle, lambdas.RememberedLambdas.rememberComposableLambda(1716616317, new SleepLambda(onSelect, showSleep, sleepTitle), composer),
                        composer, dirty & 0xe | 0xc06000, 44);
            } else {
                composer.startReplaceGroup(786997777);
            }
            composer.endNodeOrReplaceGroup(false);
            composer.endNodeOrReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // 6 distinguishes this restart from the 4 that NetworkStatusCard passes to the same
            // class.
            scope.updateScope(new lambdas.ScreensaverPickerLambdas(changed, 6, onClick, onSelect));
        }
    }

    /**
     * Title-style text from a string resource, padded by 4 on one side, followed by a 10-high
     * spacer. textRes is its only argument, so the skip test checks that one slot for 2.
     */
    public static final void CaptionText(int textRes, compose.runtime.AppComposer composer, int changed) {
        composer.startRestartGroup(1309083302);
        int dirty = (composer.changedInt(textRes) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            String text = TextComposables.resourceString(textRes, composer);
            TextStyle style = Typography.title;
            Modifier modifier = Modifier.Companion;
            TextComposables.basicText(text, modifiers.DpModifiers.paddingMasked(modifier, 4, 0.0F, 0.0F, 0.0F, 14), style, null, 0, false,
                    0, 0, composer, 48, 1016);
            compose.FoundationCalls.Spacer(composer, modifiers.DpModifiers.height(modifier, 10));
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CaptionTextRestart(textRes, changed));
        }
    }

    /**
     * Row 58 high. Unless isLast is set, a 1-high divider is emitted before the row. The title
     * takes the remaining width through rowWeight(1.0F), and content is invoked after it. A
     * launched effect and the row's onFocusChanged callback are both built on the same focused
     * state, together with onFocus and valueText.
     */
    public static final void LabeledSwitch(int titleRes, String valueText, Function1 onFocus, boolean isLast, lambdas.AppComposableLambda content,
            compose.runtime.AppComposer composer, int changed, int defaults) {
        composer.startRestartGroup(-689712760);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInt(titleRes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(valueText) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onFocus) ? 256 : 128;
        }
        int isLastDefault = defaults & 8;
        if (isLastDefault != 0) {
            // 0xc00 gives isLast's slot the defaulted marking, and the body then forces isLast to
            // false, so the divider is drawn.
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changedBoolean(isLast) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(content) ? 16384 : 8192;
        }
        int zero = 0;
        // 9362 is 2 + 16 + 128 + 1024 + 8192: all five slots unchanged with bit 0 clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            if (isLastDefault != 0) {
                isLast = false;
            }
            Object focusedObject = composer.rememberedValue();
            compose.runtime.EmptySlotMarker empty = compose.runtime.EmptySlotHolder.Empty;
            if (focusedObject == empty) {
                focusedObject = compose.runtime.ComposeRuntime.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(focusedObject);
            }
            MutableState focused = (MutableState) focusedObject;
            Boolean value = (Boolean) focused.getValue();
            value.booleanValue();
            int onFocusBits = dirty & 0x380;
            int valueBits = dirty & 0x70;
            // The effect object is rebuilt when onFocus's slot reads 256 or valueText's reads 32.
            // A change to only titleRes or isLast reuses the stored effect.
            int effectChanged = (onFocusBits == 256 ? 1 : 0) | (valueBits == 32 ? 1 : 0);
            Object effectObject = composer.rememberedValue();
            if (effectChanged != 0 || effectObject == empty) {
                effectObject = new LabeledSwitchEffect(onFocus, valueText, focused, null);
                composer.updateRememberedValue(effectObject);
            }
            // Keyed on the focused value and valueText, so a flip of focused, as well as a new
            // text, is visible to the effect's keys.
            compose.runtime.ComposeRuntime.launchedEffect(value, valueText, (Function2) effectObject, composer);
            Modifier fillElement = modifiers.DpModifiers.FillMaxWidth;
            if (!isLast) {
                composer.startReplaceGroup(-1388989787);
                // The divider is a 1-high, full-width box in the divider colour, with 18 of
                // padding on one side.
                layout.Boxes.Box(modifiers.FoundationModifiers.background(modifiers.DpModifiers.height(
                        modifiers.DpModifiers.paddingMasked(Modifier.Companion, 18, 0.0F, 0.0F, 0.0F, 14).then(fillElement), 1),
                        Palette.divider), composer, 0);
            } else {
                composer.startReplaceGroup(-147399750);
            }
            composer.endNodeOrReplaceGroup(false);
            Modifier rowModifier = modifiers.DpModifiers.paddingMasked(
                    modifiers.DpModifiers.height(fillElement, 58), 18, 0.0F, 10, 0.0F, 10);
            // Same condition as the effect above, computed again for the focus callback's own
            // stored slot. zero only stands in for 0 in the second operand.
            int focusChanged = (onFocusBits == 256 ? 1 : 0) | (valueBits == 32 ? 1 : zero);
            Object focusObject = composer.rememberedValue();
            if (focusChanged != 0 || focusObject == empty) {
                focusObject = new app.compose.LambdaBlock(onFocus, valueText, focused, 10);
                composer.updateRememberedValue(focusObject);
            }
            Modifier focusModifier = focus.FocusModifiers.onFocusChanged(rowModifier, (Function1) focusObject);
            Alignment.Vertical centerVertically = ui.AlignmentConstants.CenterVertically;
            layout.RowPolicy rowPolicy = layout.RowMeasurePolicies.rowMeasurePolicy(layout.Arrangements.Start, centerVertically, composer, 48);
            long key = composer.compositeKeyHashCode;
            int hash = (int) (key ^ key >>> 32);
            LocalMapHolder locals = composer.currentCompositionLocalMap();
            Modifier materialized = compose.ComposedModifiers.materializeModifier(composer, focusModifier);
            node.UiNodeFactory constructor = node.UiNodeProperties.Constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetMeasurePolicy, rowPolicy);
            compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetResolvedCompositionLocals, locals);
            node.UiNodeSetter setHash = node.UiNodeProperties.SetCompositeKeyHash;
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                compose.InlinedCalls.setCompositeKeyHash(hash, composer, hash, setHash);
            }
            compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetModifier, materialized);
            String title = TextComposables.resourceString(titleRes, composer);
            TextStyle body = Typography.body;
            TextComposables.basicText(title, compose.InlinedCalls.rowWeight(1.0F), body, null, 0, false, 1, 0, composer, 1572864, 952);
            // dirty >> 12 & 0xe moves content's slot (bits 13-15) into the lambda's first slot.
            content.invoke(composer, dirty >> 12 & 0xe);
            composer.endNodeOrReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LabeledSwitchRestart(titleRes, valueText, onFocus, isLast, content, changed, defaults));
        }
    }

    /**
     * Pressable media tile whose thumbnail is produced into a state by a loader sized at 168 by 94
     * in pixels with TILE_RADIUS corners. Selection comes from comparing the repository's selected
     * id with this source's id. Pressing runs a MediaSourceClick for the source, and extraAction,
     * selected, the source and the thumbnail state go to the tile's content lambda.
     */
    public static final void MediaSourceTile(MediaSource mediaSource, FocusRequester focusRequester, Function0 extraAction,
            compose.runtime.AppComposer composer, int changed) {
        // mediaSource is dereferenced before any group starts, so a null source throws
        // NullPointerException before the composer is touched.
        String sourceId = mediaSource.id;
        composer.startRestartGroup(-1107687792);
        int dirty = (composer.changed(mediaSource) ? 4 : 2) | changed | (composer.changed(focusRequester) ? 32 : 16)
                | (composer.changedInstance(extraAction) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            boolean selected = kotlin.jvm.internal.Intrinsics.areEqual(MediaSourceRepository.getSelectedSourceId(), sourceId);
            SourceCategory kind = mediaSource.kind;
            // Only Live and Video sources read videoRevision. For example, a Photo source always
            // uses 0, so a revision bump from 3 to 4 changes the effect keys only for Live and
            // Video tiles.
            int revision = kind != SourceCategory.Live && kind != SourceCategory.Video
                    ? 0
                    : MediaSourceRepository.videoRevision.getIntValue();
            Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            // Pixel sizes depend on the current density, so a density change alters the keys and
            // the loader below.
            int widthPx = units.DensityUnits.roundToPx(density, 168);
            int heightPx = units.DensityUnits.roundToPx(density, 94);
            float radiusPx = units.DensityUnits.toPx(density, TILE_RADIUS);
            // A change in any of these five values stores a new compose.runtime.LaunchedEffectObserver built with the current
            // producer.
            Object[] keys = {sourceId, MediaSourceRepository.getSources(), revision, widthPx, heightPx};
            int sourceBits = dirty & 0xe;
            // Plain | rather than || keeps composer.changedInt and composer.changedFloat running on every pass, so the
            // call sequence never depends on the earlier operands.
            boolean loaderChanged = sourceBits == 4 | composer.changedInt(widthPx) | composer.changedInt(heightPx) | composer.changedFloat(radiusPx);
            Object loaderObject = composer.rememberedValue();
            compose.runtime.EmptySlotMarker empty = compose.runtime.EmptySlotHolder.Empty;
            if (loaderChanged || loaderObject == empty) {
                // The loader captures the source and the pixel sizes. It is rebuilt when the
                // source reads changed (4) or when any size or radius differs from the previous
                // pass.
                loaderObject = new MediaSourceTileLambda(mediaSource, widthPx, heightPx, radiusPx, null);
                composer.updateRememberedValue(loaderObject);
            }
            Function2 loader = (Function2) loaderObject;
            Object thumbnailObject = composer.rememberedValue();
            if (thumbnailObject == empty) {
                // Starts at null and is kept across passes. The producer writes into it, and the
                // tile's content lambda reads from it.
                thumbnailObject = compose.runtime.ComposeRuntime.mutableStateOf(null);
                composer.updateRememberedValue(thumbnailObject);
            }
            MutableState thumbnail = (MutableState) thumbnailObject;
            Object[] keyCopy = Arrays.copyOf(keys, 5);
            boolean producerChanged = composer.changedInstance(loader);
            Object producerObject = composer.rememberedValue();
            if (producerChanged || producerObject == empty) {
                // Rebuilt whenever the loader instance changes, so a new loader also means a new
                // producer holding the same thumbnail state.
                producerObject = new ProduceStateBody(loader, thumbnail, null, 3);
                composer.updateRememberedValue(producerObject);
            }
            Function2 producer = (Function2) producerObject;
            kotlin.coroutines.CoroutineContext context = composer.applyCoroutineContext;
            Object[] effectKeys = Arrays.copyOf(keyCopy, keyCopy.length);
            boolean keysChanged = false;
            // Every key is compared on every pass because |= does not short-circuit. For example,
            // a revision change alone sets keysChanged even when the id, list and sizes match.
            for (Object effectKey : effectKeys) {
                keysChanged |= composer.changed(effectKey);
            }
            Object effectObject = composer.rememberedValue();
            if (keysChanged || effectObject == empty) {
                composer.updateRememberedValue(new compose.runtime.LaunchedEffectObserver(context, producer));
            }
            int sourceChanged = sourceBits == 4 ? 1 : 0;
            Object clickObject = composer.rememberedValue();
            if (sourceChanged != 0 || clickObject == empty) {
                // The click handler is rebuilt only when the source's slot reads 4. A change to
                // focusRequester or extraAction alone reuses it.
                clickObject = new MediaSourceClick(14, mediaSource);
                composer.updateRememberedValue(clickObject);
            }
            // dirty << 6 & 0x1c00 moves focusRequester's slot (bits 4-6) into Pressable's fourth
            // slot. 102 is 2 + 4 + 32 + 64, flagging the null modifier, the false and the two
            // trailing nulls.
            compose.PressHelpers.Pressable((Function0) clickObject, null, false, focusRequester, 1.08F, null, null,
                    lambdas.RememberedLambdas.rememberComposableLambda(1706330002, new ModeSwitcher(extraAction, selected, mediaSource, thumbnail), composer),
                    composer, dirty << 6 & 0x1c00 | 0xc06000, 102);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TaskDispatcher(mediaSource, focusRequester, extraAction, changed));
        }
    }

    /**
     * Horizontal lazy row of media sources in a fixed category order, with a 42-high caption box
     * below showing the focused item's title when there is one. The items lambda receives the
     * ordered list, a focus requester and the focused-title state. A launched effect built from
     * active and the same requester handles focus.
     */
    public static final void MediaSourceSection(boolean active, compose.runtime.AppComposer composer, int changed) {
        composer.startRestartGroup(1361847457);
        int dirty = (composer.changedBoolean(active) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            List sources = MediaSourceRepository.getSources();
            String selectedId = MediaSourceRepository.getSelectedSourceId();
            Object requesterObject = composer.rememberedValue();
            compose.runtime.EmptySlotMarker empty = compose.runtime.EmptySlotHolder.Empty;
            FocusRequester focusRequester = (FocusRequester) (requesterObject == empty ? compose.runtime.ComposeHelpers.rememberFocusRequester(composer) : requesterObject);
            int activeChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object focusEffect = composer.rememberedValue();
            if (activeChanged != 0 || focusEffect == empty) {
                // Rebuilt when active reads changed. It is launched under the constant
                // kotlin.Unit.INSTANCE key.
                focusEffect = new FocusRequestEffect(active, focusRequester, null, 6);
                composer.updateRememberedValue(focusEffect);
            }
            compose.runtime.ComposeRuntime.launchedEffect(composer, (Function2) focusEffect, kotlin.Unit.INSTANCE);
            String dailyTitle = TextComposables.resourceString(2131493201, composer);
            String rotateTitle = TextComposables.resourceString(2131493208, composer);
            String mineTitle = TextComposables.resourceString(2131493215, composer);
            // The ordered list is rebuilt when the source list, the selected id or any of the
            // three localized titles changes. All five comparisons run on every pass because | is
            // used.
            boolean listChanged = composer.changed(sources) | composer.changed(selectedId) | composer.changed(dailyTitle)
                    | composer.changed(rotateTitle) | composer.changed(mineTitle);
            Object orderedObject = composer.rememberedValue();
            if (listChanged || orderedObject == empty) {
                // Order: live, videos, daily, photos, built-ins, auto and custom sources.
                kotlin.collections.builders.ListBuilder builder = new kotlin.collections.builders.ListBuilder(10);
                ArrayList live = new ArrayList<>();
                Iterator liveIterator = sources.iterator();
                while (liveIterator.hasNext()) {
                    Object candidate;
                    Object element = candidate = liveIterator.next();
                    if (((MediaSource) candidate).kind == SourceCategory.Live) {
                        live.add(element);
                    }
                }
                builder.addAll(live);
                ArrayList videoSources = new ArrayList<>();
                Iterator videoIterator = sources.iterator();
                SourceCategory video;
                while (true) {
                    boolean hasNext = videoIterator.hasNext();
                    video = SourceCategory.Video;
                    if (!hasNext) {
                        break;
                    }
                    Object candidate = videoIterator.next();
                    MediaSource source = (MediaSource) candidate;
                    // Any Video source with the id "videos:mine" is left out here, so a synthetic
                    // entry with that id, added below, never appears twice.
                    if (source.kind == video && !kotlin.jvm.internal.Intrinsics.areEqual(source.id, "videos:mine")) {
                        videoSources.add(candidate);
                    }
                }
                // For example, two other videos add the synthetic entry followed by both of them.
                // A single video adds only itself unless the selected id is already "videos:mine".
                if (videoSources.size() > 1 || kotlin.jvm.internal.Intrinsics.areEqual(selectedId, "videos:mine")) {
                    builder.add(new MediaSource("videos:mine", video, mineTitle, null));
                }
                builder.addAll(videoSources);
                boolean noSources = sources.isEmpty();
                SourceCategory daily = SourceCategory.Daily;
                // Adds one "daily:latest" entry when at least one Daily source exists. An empty
                // source list skips the scan, and a list with no Daily source leaves the block
                // without adding anything.
                dailyEntry: {
                    if (!noSources) {
                        Iterator dailyIterator = sources.iterator();
                        do {
                            if (!dailyIterator.hasNext()) {
                                break dailyEntry;
                            }
                        } while (((MediaSource) dailyIterator.next()).kind != daily);
                        builder.add(new MediaSource("daily:latest", daily, dailyTitle, null));
                    }
                }
                ArrayList selectedDaily = new ArrayList<>();
                Iterator selectedDailyIterator = sources.iterator();
                while (selectedDailyIterator.hasNext()) {
                    Object candidate;
                    Object element = candidate = selectedDailyIterator.next();
                    MediaSource source = (MediaSource) candidate;
                    // Of the Daily sources, only the one whose id matches the selection is listed,
                    // after the "daily:latest" entry.
                    if (source.kind == daily && kotlin.jvm.internal.Intrinsics.areEqual(source.id, selectedId)) {
                        selectedDaily.add(element);
                    }
                }
                builder.addAll(selectedDaily);
                ArrayList photoSources = new ArrayList<>();
                Iterator photoIterator = sources.iterator();
                SourceCategory photo;
                while (true) {
                    boolean hasNext = photoIterator.hasNext();
                    photo = SourceCategory.Photo;
                    if (!hasNext) {
                        break;
                    }
                    Object candidate;
                    Object element = candidate = photoIterator.next();
                    if (((MediaSource) candidate).kind == photo) {
                        photoSources.add(element);
                    }
                }
                // For example, three photo sources give "photos:rotate" followed by the three,
                // while a single photo source is listed alone.
                if (photoSources.size() > 1) {
                    builder.add(new MediaSource("photos:rotate", photo, rotateTitle, null));
                }
                builder.addAll(photoSources);
                ArrayList builtins = new ArrayList<>();
                Iterator builtinIterator = sources.iterator();
                while (builtinIterator.hasNext()) {
                    Object candidate;
                    Object element = candidate = builtinIterator.next();
                    MediaSource source = (MediaSource) candidate;
                    SourceCategory kind = source.kind;
                    String id = source.id;
                    // A Builtin source is listed only if its id is in builtinIds or it is the
                    // selected source.
                    if (kind == SourceCategory.Builtin
                            && (MediaSourceRepository.builtinIds.contains(id) || kotlin.jvm.internal.Intrinsics.areEqual(id, selectedId))) {
                        builtins.add(element);
                    }
                }
                builder.addAll(builtins);
                ArrayList autoSources = new ArrayList<>();
                Iterator autoIterator = sources.iterator();
                while (autoIterator.hasNext()) {
                    Object candidate;
                    Object element = candidate = autoIterator.next();
                    if (((MediaSource) candidate).kind == SourceCategory.Auto) {
                        autoSources.add(element);
                    }
                }
                builder.addAll(autoSources);
                ArrayList customSources = new ArrayList<>();
                Iterator customIterator = sources.iterator();
                while (customIterator.hasNext()) {
                    Object candidate;
                    Object element = candidate = customIterator.next();
                    if (((MediaSource) candidate).kind == SourceCategory.Source) {
                        customSources.add(element);
                    }
                }
                builder.addAll(customSources);
                // A source whose kind matches none of the seven kinds tested above, or a Daily or
                // Builtin source that fails its extra condition, is not in the result.
                orderedObject = util.StdlibAndUiCalls.build(builder);
                composer.updateRememberedValue(orderedObject);
            }
            List ordered = (List) orderedObject;
            Object titleObject = composer.rememberedValue();
            if (titleObject == empty) {
                titleObject = compose.runtime.ComposeRuntime.mutableStateOf(null);
                composer.updateRememberedValue(titleObject);
            }
            // The same state object goes to the items lambda and is read for the caption below.
            State focusedTitle = (MutableState) titleObject;
            Modifier modifier = Modifier.Companion;
            // The row is shifted by -10 on the first axis, and a remembered draw-with-content
            // callback wraps it.
            Modifier offsetModifier = modifiers.DpModifiers.offset(modifier, -10, 0);
            Object drawObject = composer.rememberedValue();
            if (drawObject == empty) {
                drawObject = new ModifierCallbacks(18);
                composer.updateRememberedValue(drawObject);
            }
            Modifier drawModifier = androidx.compose.ui.draw.DrawModifierKt.drawWithContent(offsetModifier, (Function1) drawObject);
            layout.RowColumnArrangement spacing = layout.Arrangements.spacedBy(18);
            float inset = 4;
            layout.DpPaddingValues contentPadding = new layout.DpPaddingValues(14, 6, 24, inset);
            boolean orderedChanged = composer.changedInstance(ordered);
            Object itemsObject = composer.rememberedValue();
            if (orderedChanged || itemsObject == empty) {
                // The items lambda is rebuilt when the list instance changes, and the list is
                // replaced on every listChanged pass.
                itemsObject = new app.compose.LambdaBlock(ordered, focusRequester, focusedTitle, 9);
                composer.updateRememberedValue(itemsObject);
            }
            compose.FoundationCalls.LazyRow(drawModifier, null, contentPadding, spacing, null, null, false, null, (Function1) itemsObject, composer,
                    24576);
            Modifier labelModifier = modifiers.DpModifiers.paddingMasked(
                    modifiers.DpModifiers.height(modifier, 42), inset, 8, 0.0F, 0.0F, 12);
            MeasurePolicy boxPolicy = layout.Boxes.boxMeasurePolicy(ui.AlignmentConstants.TopStart);
            long key = composer.compositeKeyHashCode;
            int hash = (int) (key ^ key >>> 32);
            LocalMapHolder locals = composer.currentCompositionLocalMap();
            Modifier materialized = compose.ComposedModifiers.materializeModifier(composer, labelModifier);
            node.UiNodeFactory constructor = node.UiNodeProperties.Constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetMeasurePolicy, boxPolicy);
            compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetResolvedCompositionLocals, locals);
            node.UiNodeSetter setHash = node.UiNodeProperties.SetCompositeKeyHash;
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                compose.InlinedCalls.setCompositeKeyHash(hash, composer, hash, setHash);
            }
            compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetModifier, materialized);
            // A null title leaves the caption box empty, under its own group key.
            String value = (String) focusedTitle.getValue();
            if (value == null) {
                composer.startReplaceGroup(1965515559);
            } else {
                composer.startReplaceGroup(1965515560);
                TextComposables.basicText(value, null, TextStyleCopy.copy(Typography.caption, Palette.secondaryText, 0L, null, 0L, null, 0, 16777214),
                        null, 2, false, 2, 0, composer, 1597440, 938);
            }
            composer.endNodeOrReplaceGroup(false);
            composer.endNodeOrReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object stores active and the caller's changed bits.
            scope.updateScope(new MediaSourceSectionRestart(changed, active));
        }
    }

    /**
     * Home overlay made of a fading scrim and a panel that fades and slides in and out. Visibility
     * changes drive a panel-loading effect, a callback to onVisibleChanged once the panel has
     * settled in the shown state, and a focus effect. panelState and panelDetail start as null and
     * are shared by PanelLoadEffect and PanelContent. When persistent is set and visible is false,
     * the panel is also kept composed inside a graphics-layer box.
     */
    public static final void HomeScreen(boolean visible, AppListMode appListMode, Function0 onDismiss, int count,
            Function0 onHiddenApps, Function1 onHomeLock, Function0 onStartScreensaver, Function1 onPin, Function0 onKids,
            UpdateState homeStatus, Function0 onUpdate, Function1 onVisibleChanged, boolean persistent, compose.runtime.AppComposer composer,
            int changed) {
        // Eight arguments are checked here, while onVisibleChanged is not. appListMode is
        // dereferenced for its ordinal below.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onHiddenApps, "onHiddenApps");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onHomeLock, "onHomeLock");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onStartScreensaver, "onStartScreensaver");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onPin, "onPin");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onKids, "onKids");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeStatus, "homeStatus");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onUpdate, "onUpdate");
        composer.startRestartGroup(1221035840);
        // Ten slots fill dirty, from visible at 2/4 up to homeStatus at 268435456/536870912. The
        // enums are compared by their ordinals.
        int dirty = changed | (composer.changedBoolean(visible) ? 4 : 2) | (composer.changedInt(appListMode.ordinal()) ? 32 : 16)
                | (composer.changedInstance(onDismiss) ? 256 : 128) | (composer.changedInt(count) ? 2048 : 1024)
                | (composer.changedInstance(onHiddenApps) ? 16384 : 8192) | (composer.changedInstance(onHomeLock) ? 131072 : 65536)
                | (composer.changedInstance(onStartScreensaver) ? 1048576 : 524288) | (composer.changedInstance(onPin) ? 8388608 : 4194304)
                | (composer.changedInstance(onKids) ? 67108864 : 33554432) | (composer.changedInt(homeStatus.ordinal()) ? 536870912 : 268435456);
        // 0x30 gives onVisibleChanged's slot both low bits, so it is never compared. The callback
        // effect is rebuilt only when settled changes, so a new onVisibleChanged lambda alone is
        // not picked up.
        int dirty1 = (composer.changedInstance(onUpdate) ? 4 : 2) | 0x30 | (composer.changedBoolean(persistent) ? 256 : 128);
        // 306783378 is 0x12492492, all ten slots of dirty at their unchanged values, and 146 is 2
        // + 16 + 128 for dirty1. The body is skipped only when both match and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x93) != 146)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object requesterObject = composer.rememberedValue();
            compose.runtime.EmptySlotMarker empty = compose.runtime.EmptySlotHolder.Empty;
            FocusRequester focusRequester = (FocusRequester) (requesterObject == empty ? compose.runtime.ComposeHelpers.rememberFocusRequester(composer) : requesterObject);
            Object panelStateObject = composer.rememberedValue();
            if (panelStateObject == empty) {
                panelStateObject = compose.runtime.ComposeRuntime.mutableStateOf(null);
                composer.updateRememberedValue(panelStateObject);
            }
            MutableState panelState = (MutableState) panelStateObject;
            Object panelDetailObject = composer.rememberedValue();
            if (panelDetailObject == empty) {
                panelDetailObject = compose.runtime.ComposeRuntime.mutableStateOf(null);
                composer.updateRememberedValue(panelDetailObject);
            }
            MutableState panelDetail = (MutableState) panelDetailObject;
            int visibleBits = dirty & 0xe;
            // dirty >> 3 & 0x70 moves onDismiss's slot (bits 7-9) into the back handler's second
            // slot, and visibleBits stays in its first slot.
            util.StdlibAndUiCalls.backHandler(visible, onDismiss, composer, visibleBits | dirty >> 3 & 0x70);
            Boolean visibleKey = visible;
            boolean loadChanged = visibleBits == 4 | composer.changedInstance(context);
            Object loadEffect = composer.rememberedValue();
            if (loadChanged || loadEffect == empty) {
                // Rebuilt when visible reads changed or the context instance differs. The launch
                // below is keyed on visible.
                PanelLoadEffect effect = new PanelLoadEffect(visible, context, panelState, panelDetail, null, 4);
                composer.updateRememberedValue(effect);
                loadEffect = effect;
            }
            compose.runtime.ComposeRuntime.launchedEffect(composer, (Function2) loadEffect, visibleKey);
            Object transitionObject = composer.rememberedValue();
            if (transitionObject == empty) {
                // current starts at FALSE. On a first pass with visible true, current and target
                // differ, so settled is false until the transition catches up.
                transitionObject = new transitions.VisibilityTransitionState(Boolean.FALSE);
                composer.updateRememberedValue(transitionObject);
            }
            transitions.VisibilityTransitionState transitionState = (transitions.VisibilityTransitionState) transitionObject;
            Boolean target = visible;
            MutableState targetState = transitionState.target;
            MutableState currentState = transitionState.current;
            // The target is written on every pass, before settled is computed from it.
            targetState.setValue(target);
            // Settled once the transition has finished in the shown state.
            boolean settled;
            // For example, with current true, target true and not settling, settled is true. With
            // visible false, current eventually reads false, so settled stays false.
            if (kotlin.jvm.internal.Intrinsics.areEqual(currentState.getValue(), transitionState.target.getValue()) && !(Boolean) transitionState.settling.getValue()
                    && (Boolean) currentState.getValue()) {
                settled = true;
            } else {
                settled = false;
            }
            Boolean settledKey = settled;
            boolean settledChanged = composer.changedBoolean(settled);
            Object callbackEffect = composer.rememberedValue();
            if (settledChanged || callbackEffect == empty) {
                callbackEffect = new VisibilityCallbackEffect(onVisibleChanged, settled, null);
                composer.updateRememberedValue(callbackEffect);
            }
            compose.runtime.ComposeRuntime.launchedEffect(composer, (Function2) callbackEffect, settledKey);
            Boolean focusVisibleKey = visible;
            Boolean focusSettledKey = settled;
            boolean visibleChanged = visibleBits == 4;
            // Rebuilt when settled changes, visible reads 4 or appListMode's slot reads 32. The
            // effect is launched under those same three keys.
            boolean focusChanged = composer.changedBoolean(settled) | visibleChanged | (dirty & 0x70) == 32;
            Object focusEffect = composer.rememberedValue();
            FocusRequester requester;
            if (!focusChanged && focusEffect != empty) {
                requester = focusRequester;
            } else {
                // requester ends up equal to focusRequester in both branches.
                HomeFocusEffect effect = new HomeFocusEffect(visible, settled, appListMode, requester = focusRequester, null);
                composer.updateRememberedValue(effect);
                focusEffect = effect;
            }
            compose.runtime.ComposeRuntime.launchedEffect(focusVisibleKey, appListMode, focusSettledKey, (Function2) focusEffect, composer);
            androidx.compose.animation.core.Easing easing = Easings.standard;
            // The scrim fades in over 220 and out over 180 with the standard easing.
            transitions.EnterTransitionValue scrimEnter = transitions.EnterExitTransitions.enterFade(transitions.AnimationSpecs.tween(220, 2, easing), 2);
            ExitTransitionValue scrimExit = transitions.EnterExitTransitions.exitFade(transitions.AnimationSpecs.tween(180, 2, easing), 2);
            lambdas.AppComposableLambda scrim = lambdas.RememberedLambdas.rememberComposableLambda(-1984087016, new HomeScrimContent(onDismiss, settled), composer);
            Modifier fillElement = modifiers.DpModifiers.FillMaxSize;
            animation.AnimatedVisibilities.animatedVisibility(visible, fillElement, scrimEnter, scrimExit, null, scrim, composer,
                    visibleBits | 0x30030, 16);
            // One panel lambda is used both by the hidden persistent branch and by the animated
            // visibility below.
            lambdas.AppComposableLambda panel = lambdas.RememberedLambdas.rememberComposableLambda(-10541899,
                    new PanelContent(appListMode, onHomeLock, count, onHiddenApps, requester, onStartScreensaver,
                    context, onPin, onKids, homeStatus, onUpdate, panelState, panelDetail), composer);
            MeasurePolicy boxPolicy = layout.Boxes.boxMeasurePolicy(ui.AlignmentConstants.BottomCenter);
            long key = composer.compositeKeyHashCode;
            int hash = (int) (key ^ key >>> 32);
            LocalMapHolder locals = composer.currentCompositionLocalMap();
            Modifier materialized = compose.ComposedModifiers.materializeModifier(composer, fillElement);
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
            node.UiNodeSetter setHash = node.UiNodeProperties.SetCompositeKeyHash;
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                compose.InlinedCalls.setCompositeKeyHash(hash, composer, hash, setHash);
            }
            node.UiNodeSetter setModifier = node.UiNodeProperties.SetModifier;
            compose.runtime.ComposeRuntime.set(composer, setModifier, materialized);
            // In this case the panel is composed with FALSE as its first argument inside a box
            // whose graphics-layer block is remembered. In every other case an empty group under a
            // different key is used.
            if (persistent && !visible) {
                composer.startReplaceGroup(-191969820);
                Object layerObject = composer.rememberedValue();
                if (layerObject == empty) {
                    layerObject = new ModifierCallbacks(14);
                    composer.updateRememberedValue(layerObject);
                }
                Function1 layerBlock = (Function1) layerObject;
                Modifier layered = graphics.GraphicsLayers.graphicsLayer(Modifier.Companion, layerBlock);
                MeasurePolicy innerPolicy = layout.Boxes.boxMeasurePolicy(ui.AlignmentConstants.TopStart);
                long innerKey = composer.compositeKeyHashCode;
                int innerHash = (int) (innerKey ^ innerKey >>> 32);
                LocalMapHolder innerLocals = composer.currentCompositionLocalMap();
                Modifier innerMaterialized = compose.ComposedModifiers.materializeModifier(composer, layered);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                compose.runtime.ComposeRuntime.set(composer, setPolicy, innerPolicy);
                compose.runtime.ComposeRuntime.set(composer, setLocals, innerLocals);
                if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), innerHash)) {
                    compose.InlinedCalls.setCompositeKeyHash(innerHash, composer, innerHash, setHash);
                }
                compose.runtime.ComposeRuntime.set(composer, setModifier, innerMaterialized);
                panel.invoke(Boolean.FALSE, composer, 54);
                composer.endNodeOrReplaceGroup(true);
            } else {
                composer.startReplaceGroup(-1683310596);
            }
            composer.endNodeOrReplaceGroup(false);
            transitions.EnterTransitionValue panelFadeIn = transitions.EnterExitTransitions.enterFade(transitions.AnimationSpecs.tween(200, 2, easing), 2);
            transitions.TweenSpecValue slideInSpec = transitions.AnimationSpecs.tween(380, 2, Easings.emphasized);
            Object slideInObject = composer.rememberedValue();
            if (slideInObject == empty) {
                slideInObject = new ModifierCallbacks(15);
                composer.updateRememberedValue(slideInObject);
            }
            // The panel enters with a 200 fade plus a 380 slide using the emphasized easing, and
            // exits with a 160 fade plus a 200 slide.
            transitions.EnterTransitionValue panelEnter = panelFadeIn.plus(transitions.EnterExitTransitions.enterSlide((Function1) slideInObject, slideInSpec));
            ExitTransitionValue panelFadeOut = transitions.EnterExitTransitions.exitFade(transitions.AnimationSpecs.tween(160, 2, easing), 2);
            transitions.TweenSpecValue slideOutSpec = transitions.AnimationSpecs.tween(200, 2, easing);
            Object slideOutObject = composer.rememberedValue();
            if (slideOutObject == empty) {
                slideOutObject = new ModifierCallbacks(16);
                composer.updateRememberedValue(slideOutObject);
            }
            // Driven by transitionState, not by visible directly, so the transition's current
            // value is what the settled check above reads.
            animation.AnimatedVisibilities.animatedVisibility(transitionState, null, panelEnter,
                    panelFadeOut.plus(transitions.EnterExitTransitions.exitSlide((Function1) slideOutObject, slideOutSpec)), null,
                    lambdas.RememberedLambdas.rememberComposableLambda(-862780130, new ContentWrapper(panel, 1), composer), composer, 196608);
            composer.endNodeOrReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new HomeScreenRestart(visible, appListMode, onDismiss, count, onHiddenApps, onHomeLock, onStartScreensaver,
                    onPin, onKids, homeStatus, onUpdate, onVisibleChanged, persistent, changed));
        }
    }

    /**
     * changed comes first here and composer second, the reverse of the other functions. With no
     * arguments of its own, the body runs when changed is non-zero or as shouldExecute decides
     * from bit 0.
     */
    public static final void ScreensaverStatusLine(int changed, compose.runtime.AppComposer composer) {
        composer.startRestartGroup(-1420416623);
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            // Both values come from PreviewMonitor states, so the line follows them rather than
            // any argument.
            PreviewInfo info = (PreviewInfo) PreviewMonitor.state.getValue();
            String sourceName = (String) PreviewMonitor.source.getValue();
            String statusText;
            if (info == null) {
                composer.startReplaceGroup(-1613688407);
                composer.endNodeOrReplaceGroup(false);
                statusText = null;
            } else {
                composer.startReplaceGroup(-1613688406);
                // Each preview status has its own label.
                int statusRes;
                // Ordinals 0 to 6 each pick a label, and any other ordinal throws
                // NoWhenBranchMatchedException.
                switch (info.status.ordinal()) {
                    case 0:
                        statusRes = 2131493222;
                        break;
                    case 1:
                        statusRes = 2131493225;
                        break;
                    case 2:
                        statusRes = 2131493223;
                        break;
                    case 3:
                        statusRes = 2131493224;
                        break;
                    case 4:
                        statusRes = 2131493226;
                        break;
                    case 5:
                        statusRes = 2131493227;
                        break;
                    case 6:
                        statusRes = 2131493228;
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                statusText = TextComposables.resourceString(statusRes, composer);
                composer.endNodeOrReplaceGroup(false);
            }
            String line;
            if (info != null) {
                composer.startReplaceGroup(779248740);
                // listOfNotNull drops a null source name. For example, with no source name the
                // line is just the formatted name plus the status, with no separator, and with one
                // it is "name · label status".
                line = collections.CollectionFunctions.joinToString(util.StdlibAndUiCalls.listOfNotNull(new String[]{sourceName,
                        TextComposables.resourceString(2131493198, new Object[]{info.name}, composer) + " " + statusText}),
                        " \u00b7 ", null, null, null, 62);
                composer.endNodeOrReplaceGroup(false);
            } else {
                // With no preview info, a single string resource fills the line, inside its own
                // group key.
                line = compose.runtime.ComposeHelpers.groupedStringResource(composer, 779249561, 2131493221, composer, false);
            }
            // Body text in the accent colour, with 8 of padding on one side.
            TextStyle style = TextStyleCopy.copy(Typography.body, Palette.accent, 0L, null, 0L, null, 0, 16777214);
            TextComposables.basicText(line, modifiers.DpModifiers.paddingMasked(Modifier.Companion, 0.0F, 0.0F, 8, 0.0F, 11), style, null, 0, false,
                    0, 0, composer, 48, 1016);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new lambdas.StatusLineAndSizeSpec(changed));
        }
    }
}
