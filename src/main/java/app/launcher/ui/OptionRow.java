/*
 * Draws one settings group's rows. First comes a labeled switch whose content is a remembered
 * StatusRowButton, built from the captured scope, scroll state and state supplier. Then a thin
 * divider and a fixed-height row show a status text and a small coloured dot, both chosen from the
 * captured StatusTone. The note callback and changed bits arrive with each call. The row is a node
 * built by hand: startReusableNode, create or reuse the node, set measure policy, locals, key hash
 * and modifier, emit the text and dot, then close it with endNodeOrReplaceGroup(true).
 */
package app.launcher.ui;

import compose.runtime.LocalMapHolder;


import app.settings.StatusRowButton;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import model.StatusTone;

import ui.TextComposables;
import androidx.compose.foundation.ScrollState;

import status.Strings;

import theme.Palette;
import theme.Typography;

import textstyle.TextStyleCopy;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

public final class OptionRow implements Function4 {
    public final StatusTone tone;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final ScrollState holder;
    public final Function0 state;

    public OptionRow(StatusTone tone, kotlinx.coroutines.CoroutineScope scope, ScrollState holder, Function0 state) {
        this.tone = tone;
        this.scope = scope;
        this.holder = holder;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scopeArg, Object noteArg, Object composerArg, Object changedArg) {
        layout.GroupColumnScope groupScope = (layout.GroupColumnScope) scopeArg;
        Function1 note = (Function1) noteArg;
        compose.runtime.AppComposer composer = (compose.runtime.AppComposer) composerArg;
        int intValue = (Integer) changedArg;
        Intrinsics.checkNotNullParameter(groupScope, "$this$Group");
        Intrinsics.checkNotNullParameter(note, "note");
        // Bits 0x10 and 0x20 record whether note changed. When the caller left both clear, the
        // composer is asked and 32 (changed) or 16 (same) is ORed in for the tests below.
        if ((intValue & 0x30) == 0) {
            intValue |= composer.changedInstance(note) ? 32 : 16;
        }
        // The second argument is false only when bits 0x80 and 0x10 are set and bit 1 is clear,
        // for example intValue 0x90. In that case the whole body is passed over via
        // skipToGroupEnd.
        if (composer.shouldExecute(intValue & 1, (intValue & 0x91) != 144)) {
            String label = Strings.label();
            // intValue << 3 & 0x380 moves the note bits up three places before the OR with 0x6c30.
            // A changed note (32) becomes 0x100 and an unchanged one (16) becomes 0x80.
            LauncherComposables.LabeledSwitch(2131492877, null, note, true,
                    lambdas.RememberedLambdas.rememberComposableLambda(921693150, new StatusRowButton(this.scope, holder, label, state, 2), composer), composer,
                    intValue << 3 & 0x380 | 0x6c30, 0);
            // Ordinal 0 and 1 both use the accent colour with different texts, and 2 uses the
            // warning colour. Any further StatusTone constant throws NoWhenBranchMatchedException until
            // a branch is added here.
            int ordinal = this.tone.ordinal();
            Pair toneEntry;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    long warning = Palette.warning;
                    graphics.BoxedColor color = new graphics.BoxedColor(warning);
                    Integer textId = 2131492887;
                    toneEntry = new Pair(color, textId);
                } else {
                    long accent = Palette.accent;
                    graphics.BoxedColor color = new graphics.BoxedColor(accent);
                    Integer textId = 2131492886;
                    toneEntry = new Pair(color, textId);
                }
            } else {
                long accent = Palette.accent;
                graphics.BoxedColor color = new graphics.BoxedColor(accent);
                Integer textId = 2131492885;
                toneEntry = new Pair(color, textId);
            }
            // The Pair only carries the chosen colour and text id out of the branches. The packed
            // colour is unboxed here for the dot, and the id is resolved with resourceString
            // further down.
            long toneColor = ((graphics.BoxedColor) toneEntry.getFirst()).packed;
            int toneText = ((Number) toneEntry.getSecond()).intValue();
            float startPadding = 18;
            Modifier companion = Modifier.Companion;
            // Divider: full width, height 1, filled with Palette.divider and padded by the same 18
            // used for the row below.
            Modifier padded = modifiers.DpModifiers.paddingMasked(companion, startPadding, 0.0F, 0.0F, 0.0F, 14);
            Modifier fillMaxWidth = modifiers.DpModifiers.FillMaxWidth;
            layout.Boxes.Box(modifiers.FoundationModifiers.background(
                    modifiers.DpModifiers.height(padded.then(fillMaxWidth), 1), Palette.divider), composer, 0);
            // The row is 58 tall and full width, with paddings of 18 and 24.
            Modifier rowModifier = modifiers.DpModifiers.paddingMasked(
                    modifiers.DpModifiers.height(fillMaxWidth, 58), startPadding, 0.0F, 24, 0.0F, 10);
            Alignment.Vertical centerVertically = ui.AlignmentConstants.CenterVertically;
            layout.RowPolicy measurePolicy = layout.RowMeasurePolicies.rowMeasurePolicy(layout.Arrangements.Start, centerVertically, composer, 48);
            long keyHash = composer.compositeKeyHashCode;
            // Folds the 64-bit key hash into an int by XOR of its high and low halves; e.g.
            // 0x0000000100000002 gives 1 ^ 2 = 3.
            int compoundKey = (int) (keyHash ^ keyHash >>> 32);
            LocalMapHolder localMap = composer.currentCompositionLocalMap();
            Modifier materialized = compose.ComposedModifiers.materializeModifier(composer, rowModifier);
            node.UiNodeFactory nodeFactory = node.UiNodeProperties.Constructor;
            composer.startReusableNode();
            // When inserting is true, createNode is called with the node factory; otherwise useNode is called.
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // These setters act on the node just created or reused, so they stay after the
            // createNode/useNode step.
            compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetMeasurePolicy, measurePolicy);
            compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetResolvedCompositionLocals, localMap);
            node.UiNodeSetter setCompoundKey = node.UiNodeProperties.SetCompositeKeyHash;
            // The key is written when inserting is true or when rememberedValue() differs from compoundKey. Otherwise
            // it is left as stored.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compoundKey)) {
                compose.InlinedCalls.setCompositeKeyHash(compoundKey, composer, compoundKey, setCompoundKey);
            }
            compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetModifier, materialized);
            // toneText is a string resource id taken from the tone branch above.
            String toneLabel = TextComposables.resourceString(toneText, composer);
            TextStyle textStyle = Typography.body;
            // Weight 1 gives the text all the row width the dot does not use, which places the dot
            // at the row's end.
            TextComposables.basicText(toneLabel, compose.InlinedCalls.rowWeight(1.0F), textStyle, null, 0, false, 1, 0, composer, 1572864, 952);
            // The dot is 10 in size, clipped to a circle and filled with the tone colour.
            layout.Boxes.Box(modifiers.FoundationModifiers.background(graphics.GraphicsLayers.clip(
                    modifiers.DpModifiers.size(companion, 10), corners.CircleShapes.Circle, 518143), toneColor), composer, 0);
            // Closes the row node opened by startReusableNode, after both children are emitted.
            composer.endNodeOrReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
