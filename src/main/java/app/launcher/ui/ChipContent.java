/*
 * Draws the body of a pressable chip inside a row scope: a 40-unit-high pill whose background
 * color animates between the pressed, selected and default palette colors, an optional check icon
 * and a text label. When a content callback is present, a remembered ChipPressEffect is launched
 * keyed on the pressed state, so it restarts whenever isPressed changes. Padding and item spacing
 * depend on enabled, and the icon and label colors follow the press state.
 */
package app.launcher.ui;

import app.aerial.Composer;
import app.aerial.ComposerEmpty;
import app.aerial.ComposeNodes;
import app.aerial.EmptySentinel;
import runtime.LocalMap;
import androidx.compose.runtime.State;

import press.BackgroundLambda;
import press.ButtonState;

import compose.ModifierMaterializer;

import animation.AnimatedVisibilityOps;
import animation.ColorAnimator;

import node.NodeFactory;
import node.NodeSetter;
import node.UiNodes;

import animation.Durations;

import text.TextHelper;

import textstyle.TextStyleSpec;


import kotlin.jvm.internal.Intrinsics;

import layout.Arrangement;
import layout.Horizontal;
import androidx.compose.ui.layout.MeasurePolicy;
import layout.RowKt;
import layout.RowScope;

import modifier.Alignment;
import androidx.compose.ui.Modifier;
import modifier.Vertical;

import theme.Easings;
import theme.Palette;
import theme.IconComposables;
import theme.IconKind;
import theme.Typography;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ChipContent implements Function4 {
    public final Function0 content;
    public final boolean enabled;
    public final String label;
    public final boolean selected;

    public ChipContent(Function0 content, boolean selected, boolean enabled, String label) {
        this.content = content;
        this.selected = selected;
        this.enabled = enabled;
        this.label = label;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        RowScope rowScope = (RowScope) p1;
        ButtonState state = (ButtonState) p2;
        Composer composer = (Composer) p3;
        int changedFlags = (Integer) p4;
        Intrinsics.checkNotNullParameter(rowScope, "$this$Pressable");
        Intrinsics.checkNotNullParameter(state, "state");
        // Bits 16 and 32 record whether state changed. When the caller left both clear, the
        // composer is asked, by identity if bit 64 is set and by equality otherwise.
        if ((changedFlags & 48) == 0) {
            changedFlags |= ((changedFlags & 64) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 32 : 16;
        }
        // The body is skipped only when the flags masked by 145 equal exactly 144, meaning bits
        // 128 and 16 are set and bit 1 is clear. For example, flags 144 skip, while flags 145 or
        // 32 run.
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 145) != 144)) {
            Function0 content = this.content;
            EmptySentinel empty = ComposerEmpty.EMPTY;
            if (content != null) {
                composer.startGroup(1518840741);
                Boolean pressed = state.isPressed();
                // The effect is rebuilt when state was reported changed (the 112 field equals 32),
                // when an identity-compared state changed, or when the content callback changed.
                boolean invalid = ((changedFlags & 112) == 32 || (changedFlags & 64) != 0 && composer.changedInstance(state)) | composer.changed(content);
                Object effect = composer.rememberedValue();
                if (invalid || effect == empty) {
                    effect = new ChipPressEffect(state, content, null, 0);
                    composer.updateRememberedValue(effect);
                }
                ComposeNodes.launchedEffect(composer, (Function2) effect, pressed);
            } else {
                // The null branch opens a group with a different key, so the two cases stay
                // distinct groups; both close at the shared endGroup below.
                composer.startGroup(-202912867);
            }
            composer.endGroup(false);
            boolean isPressed = state.isPressed();
            boolean selected = this.selected;
            // Pressed wins over selected, so a pressed chip that is also selected uses
            // pressedBackground. The color moves with a tween of 140 on the standard curve.
            State background = ColorAnimator.animateColor(isPressed ? Palette.pressedBackground : selected ? Palette.selectedBackground : Palette.defaultBackground, Durations.tween(140, 2, Easings.standardCurve), "chip-bg", composer);
            long contentColor = state.isPressed() ? Palette.pressedContent : Palette.defaultContent;
            Shape shape = RoundedCornerShapeKt.getCircleShape();
            Modifier clipped = graphics.GraphicsLayers.clip(Modifier.Companion, shape, 518143);
            boolean backgroundChanged = composer.changed(background);
            Object drawer = composer.rememberedValue();
            // The draw-behind lambda reads the animated State object and is recreated only when
            // that State instance changes.
            if (backgroundChanged || drawer == empty) {
                drawer = new BackgroundLambda(background, 9);
                composer.updateRememberedValue(drawer);
            }
            Modifier sized = modifiers.DpModifiers.height(androidx.compose.ui.draw.DrawModifierKt.drawBehind(clipped, (Function1) drawer), 40);
            boolean enabled = this.enabled;
            // Enabled chips get horizontal padding 15 and item spacing 6; disabled ones get 20 and
            // 8.
            Modifier padded = modifiers.DpModifiers.padding(sized, enabled ? 15 : 20, 0);
            Vertical centerVertically = Alignment.centerVertically;
            Horizontal start = Arrangement.start;
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(enabled ? 6 : 8), centerVertically, composer, 48);
            long keyHash = composer.compoundKeyHash;
            // Folds the 64-bit key hash into an int by XORing its high half into its low half.
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            LocalMap localMap = composer.currentLocalMap();
            Modifier modifier = ModifierMaterializer.materialize(composer, padded);
            NodeFactory constructor = UiNodes.constructor;
            // Emit the row layout node and apply its properties.
            composer.startReusableNode();
            // A new node is created while inserting new content; otherwise the existing node at
            // this position is reused.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeNodes.setNodeProperty(composer, UiNodes.setMeasurePolicy, measurePolicy);
            ComposeNodes.setNodeProperty(composer, UiNodes.setLocals, localMap);
            NodeSetter setKeyHash = UiNodes.setKeyHash;
            // The key hash is applied again only on insertion or when it differs from the
            // remembered value.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                AnimatedVisibilityOps.applyKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            ComposeNodes.setNodeProperty(composer, UiNodes.setModifier, modifier);
            // The check icon appears only on selected chips, at size 14, in the press-dependent
            // content color.
            if (selected) {
                composer.startGroup(-302323166);
                IconComposables.Icon(IconKind.Check, contentColor, 14, null, 0.0F, composer, 390, 24);
            } else {
                composer.startGroup(-825161183);
            }
            composer.endGroup(false);
            // Derives the label style from the chip typography, with contentColor as its color.
            TextStyleSpec style = TextStyleSpec.copy(Typography.chipLabel, contentColor, 0L, null, 0L, null, 0, 16777214);
            TextHelper.Text(this.label, null, style, null, 0, false, 0, 0, composer, 0, 1018);
            // Ends the row opened above, after the icon and label have been emitted inside it.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
