/*
 * Content of a pressable button that reacts to its PressableState's focus by animating the
 * background colour and switching the icon and text colour. A remembered ScreensaverEffect, built
 * from the state and onClick, is handed to launchedEffect together with the current focus value.
 * The button is a row node 40 high holding a Play icon and, unless compact, the label. Compact
 * buttons are also 40 wide, so the circle clip makes them round.
 */
package app.launcher.ui;

import compose.runtime.LocalMapHolder;
import compose.runtime.EmptySlotMarker;
import androidx.compose.runtime.State;

import app.wallpaper.ScreensaverEffect;

import press.BackgroundLambda;
import interaction.PressableState;

import transitions.ColorStateAnimation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import ui.TextComposables;

import theme.Easings;
import theme.IconComposables;
import theme.IconKind;
import theme.Palette;
import theme.Typography;

import textstyle.TextStyleCopy;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

public final class PlayButton implements Function4 {
    public final Function1 onClick;
    /**
     * When true only the icon is drawn; label is used only when this is false.
     */
    public final boolean compact;
    public final String label;

    public PlayButton(Function1 onClick, boolean compact, String label) {
        this.onClick = onClick;
        this.compact = compact;
        this.label = label;
    }

    @Override
    public final Object invoke(Object scopeArg, Object stateArg, Object composerArg, Object changedArg) {
        layout.PressableRowScope pressableScope = (layout.PressableRowScope) scopeArg;
        PressableState state = (PressableState) stateArg;
        compose.runtime.AppComposer composer = (compose.runtime.AppComposer) composerArg;
        int intValue = (Integer) changedArg;
        Intrinsics.checkNotNullParameter(pressableScope, "$this$Pressable");
        Intrinsics.checkNotNullParameter(state, "state");
        // Bits 0x10 and 0x20 cache whether state changed. If both are clear it is asked, using
        // changedInstance when bit 0x40 is set and changed otherwise, and 32 or 16 is recorded.
        if ((intValue & 0x30) == 0) {
            intValue |= ((intValue & 0x40) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 32 : 16;
        }
        // As in the other content lambdas, the body runs unless bits 0x80 and 0x10 are set with
        // bit 1 clear.
        if (composer.shouldExecute(intValue & 1, (intValue & 0x91) != 144)) {
            Boolean focused = state.isFocused();
            // True when the 0x70 bits are exactly 32, or when 0x40 is set and changedInstance(state) is true.
            boolean stateChanged = (intValue & 0x70) == 32 || (intValue & 0x40) != 0 && composer.changedInstance(state);
            Function1 onClick = this.onClick;
            // This is a bitwise OR, not ||, so composer.changed(onClick) runs on every pass
            // whatever stateChanged is.
            boolean invalid = stateChanged | composer.changed(onClick);
            Object effect = composer.rememberedValue();
            // The empty marker means the slot was never written, so the first composition always
            // builds the value.
            EmptySlotMarker empty = compose.runtime.EmptySlotHolder.Empty;
            // The effect is rebuilt when state or onClick differs. It is passed to compose.runtime.ComposeRuntime.launchedEffect
            // together with the focus value.
            if (invalid || effect == empty) {
                effect = new ScreensaverEffect(state, onClick, null);
                composer.updateRememberedValue(effect);
            }
            compose.runtime.ComposeRuntime.launchedEffect(composer, (Function2) effect, focused);
            // The target is surfaceFocused when focused and surface otherwise. It is animated with
            // a tween built from 140, 2 and the theme easing, under the label ss-start.
            State background = ColorStateAnimation.animateColor(state.isFocused() ? Palette.surfaceFocused : Palette.surface,
                    transitions.AnimationSpecs.tween(140, 2, Easings.easing), "ss-start", composer);
            long contentColor = state.isFocused() ? Palette.onSurfaceFocused : Palette.onSurface;
            RoundedCornerShape shape = corners.CircleShapes.circleShape();
            Modifier companion = Modifier.Companion;
            Modifier clipped = graphics.GraphicsLayers.clip(companion, shape, 518143);
            // The draw lambda is rebuilt only when the animated State object differs or the slot
            // is empty. Otherwise the remembered BackgroundLambda is reused.
            boolean backgroundChanged = composer.changed(background);
            Object drawBlock = composer.rememberedValue();
            if (backgroundChanged || drawBlock == empty) {
                drawBlock = new BackgroundLambda(background, 10);
                composer.updateRememberedValue(drawBlock);
            }
            Modifier drawn = androidx.compose.ui.draw.DrawModifierKt.drawBehind(clipped, (Function1) drawBlock);
            float size = 40;
            Modifier sized = modifiers.DpModifiers.height(drawn, size);
            boolean compact = this.compact;
            // Compact: the width equals the height of 40, giving a 40 by 40 button. Otherwise
            // paddings of 20 and 0 are added and the width follows the content.
            Modifier buttonModifier = sized.then(compact ? modifiers.DpModifiers.width(size)
                    : modifiers.DpModifiers.padding(companion, 20, 0));
            Alignment.Vertical centerVertically = ui.AlignmentConstants.CenterVertically;
            // Compact centres the lone icon, and the wide form spaces icon and label 8 apart.
            layout.RowPolicy measurePolicy = layout.RowMeasurePolicies.rowMeasurePolicy(compact ? layout.Arrangements.Center : layout.Arrangements.spacedBy(8), centerVertically, composer, 48);
            long keyHash = composer.compositeKeyHashCode;
            // Same 64-bit to int fold as in OptionRow. The XOR operands are swapped, which gives
            // the same result.
            int compoundKey = (int) (keyHash >>> 32 ^ keyHash);
            LocalMapHolder localMap = composer.currentCompositionLocalMap();
            Modifier materialized = compose.ComposedModifiers.materializeModifier(composer, buttonModifier);
            node.UiNodeFactory nodeFactory = node.UiNodeProperties.Constructor;
            composer.startReusableNode();
            // inserting is true when this spot is composed for the first time, so a new node is
            // created. Later passes reuse the existing node.
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetMeasurePolicy, measurePolicy);
            compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetResolvedCompositionLocals, localMap);
            node.UiNodeSetter setCompoundKey = node.UiNodeProperties.SetCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compoundKey)) {
                compose.InlinedCalls.setCompositeKeyHash(compoundKey, composer, compoundKey, setCompoundKey);
            }
            compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetModifier, materialized);
            IconComposables.Icon(IconKind.Play, contentColor, 14, null, 0.0F, composer, 390, 24);
            // Compact buttons show only the icon; otherwise the label follows it
            if (!compact) {
                // The two branches use different replace-group keys, which keeps their slots apart
                // when compact differs between compositions.
                composer.startReplaceGroup(-1448334213);
                // The body style is recoloured to contentColor, so the label follows focus like
                // the icon.
                TextStyle textStyle = TextStyleCopy.copy(Typography.body, contentColor, 0L, null, 0L, null, 0, 16777214);
                TextComposables.basicText(label, null, textStyle, null, 0, false, 1, 0, composer, 1572864, 954);
            } else {
                composer.startReplaceGroup(-1995673783);
            }
            // Closes whichever replace group was started above; the next call closes the row node.
            composer.endNodeOrReplaceGroup(false);
            composer.endNodeOrReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
