/*
 * Draws the content of a pressable element as a four-argument composable function of the pressable
 * scope, a press state, a composer and changed flags. The variant picks one of three layouts. The
 * first is a full-width row with an animated background and a trailing check icon when selected.
 * The second is a circle-clipped chip with an animated background drawn behind it, a leading check
 * icon and the label. The third is a fixed-height centred box with an unanimated background whose
 * text gains a check mark when selected. Each branch first folds the press state's change into the
 * flags, then either composes a new or reused layout node or skips the group.
 */
package app.settings;

import compose.runtime.LocalMapHolder;
import androidx.compose.runtime.State;

import app.coroutines.ChipBackground;
import components.PressState;
import app.coroutines.RoundedShapes;
import app.wallpaper.CityChoice;
import theme.Easings;
import theme.Palette;
import theme.IconComposables;
import theme.IconKind;
import theme.Typography;

import transitions.ColorStateAnimation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;

/**
 * Content of a pressable row: a choice row (variant 0), a kids chip (variant 1)
 * or a city choice (any other variant).
 */
public final class PressableChipContent implements Function4 {
    /**
     * Picks the branch in invoke: 0 is the choice row, 1 the chip, any other value the city
     * choice. It also fixes the type label must hold: a String for 0 and 1, a CityChoice
     * otherwise. A mismatch fails with ClassCastException in invoke.
     */
    public final int variant;
    public final Object label;
    public final boolean selected;

    /**
     * Always builds the choice-row variant, so label is a String here.
     */
    public PressableChipContent(String label, boolean selected) {
        variant = 0;
        this.label = label;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object pressableScope, Object chipState, Object rowComposer, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    String choiceLabel = (String) this.label;
                    layout.PressableRowScope scope = (layout.PressableRowScope) pressableScope;
                    PressState state = (PressState) chipState;
                    compose.runtime.AppComposer composer = (compose.runtime.AppComposer) rowComposer;
                    // A null or non-Integer flags argument fails on this unboxing.
                    int changed = (Integer) changedArg;
                    Intrinsics.checkNotNullParameter(scope, "$this$Pressable");
                    Intrinsics.checkNotNullParameter(state, "state");
                    // When neither 0x10 nor 0x20 is set, the state's change is looked up, with bit
                    // 0x40 choosing changedInstance over changed. The answer sets 0x20 if changed
                    // or 0x10 if not. For example, 0x00 with an unchanged state becomes 0x10, and
                    // with a changed state it becomes 0x20.
                    if ((changed & 0x30) == 0) {
                        changed |= ((changed & 0x40) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 32 : 16;
                    }
                    // The second argument is false only when bits 0x80 and 0x10 are set and bit
                    // 0x01 is clear. So 0x90 masks to 144 and goes to skipToGroupEnd(), while 0x91 masks to 145
                    // and draws.
                    if (composer.shouldExecute(changed & 1, (changed & 0x91) != 144)) {
                        // The background animates toward the pressed colour while pressed and
                        // toward Transparent otherwise, so releasing fades the highlight out.
                        State background = ColorStateAnimation.animateColor(state.isPressed() ? Palette.pressedBackground : graphics.BoxedColor.Transparent,
                                transitions.AnimationSpecs.tween(140, 2, Easings.easing), "choice-bg", composer);
                        // The content colour switches at once with no animation and feeds both the
                        // label style and the check icon.
                        long contentColor = state.isPressed() ? Palette.pressedContent : Palette.content;
                        boolean backgroundChanged = composer.changed(background);
                        Object remembered = composer.rememberedValue();
                        // A new ColorLambda is made only when background changed or rememberedValue()
                        // returns compose.runtime.EmptySlotHolder.Empty; otherwise the remembered one is reused, so the
                        // pressable modifier keeps the same provider.
                        if (backgroundChanged || remembered == compose.runtime.EmptySlotHolder.Empty) {
                            remembered = new ColorLambda(background, 0);
                            // Storing the new lambda lets later passes reuse it until the animated
                            // state changes again.
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 backgroundProvider = (Function0) remembered;
                        // Modifiers wrap from the inside out: full width with the pressable
                        // background provider, then height 44, then padding 14 and 0 on the
                        // outside.
                        Modifier rowModifier = modifiers.DpModifiers.padding(
                                modifiers.DpModifiers.height(
                                        RoundedShapes.pressable(modifiers.DpModifiers.FillMaxWidth, backgroundProvider, 12), 44),
                                14, 0);
                        Alignment.Vertical verticalAlignment = ui.AlignmentConstants.CenterVertically;
                        // Row children start at the leading edge and are centred vertically.
                        layout.RowPolicy rowPolicy = layout.RowMeasurePolicies.rowMeasurePolicy(layout.Arrangements.Start, verticalAlignment, composer, 48);
                        long keyHash = composer.compositeKeyHashCode;
                        // The 64-bit key hash is folded into an int by XOR-ing its high 32 bits
                        // into the low 32 bits and keeping the low half. For example,
                        // 0x0000000100000002 folds to 1 ^ 2 = 3.
                        int compositeKey = (int) (keyHash >>> 32 ^ keyHash);
                        LocalMapHolder localMap = composer.currentCompositionLocalMap();
                        Modifier materialized = compose.ComposedModifiers.materializeModifier(composer, rowModifier);
                        node.UiNodeFactory nodeFactory = node.UiNodeProperties.Constructor;
                        // A node is created only while the composer is inserting; otherwise the
                        // existing node is reused, and the setters below update its policy,
                        // locals, key and modifier.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetMeasurePolicy, rowPolicy);
                        compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetResolvedCompositionLocals, localMap);
                        node.UiNodeSetter setKeyHash = node.UiNodeProperties.SetCompositeKeyHash;
                        // The key is written on first insertion, or when the value from rememberedValue()
                        // differs from compositeKey.
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                            compose.InlinedCalls.setCompositeKeyHash(compositeKey, composer, compositeKey, setKeyHash);
                        }
                        compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetModifier, materialized);
                        TextStyle textStyle = textstyle.TextStyleCopy.copy(Typography.rowText, contentColor, 0L, null, 0L, null, 0, 16777214);
                        // The label is emitted before the optional icon, so in this row the check
                        // mark follows the text.
                        ui.TextComposables.basicText(choiceLabel, compose.InlinedCalls.rowWeight(1.0F), textStyle, null, 0, false, 0, 0, composer, 0, 1016);
                        // Each branch calls startReplaceGroup with its own key, and both are matched by the
                        // endNodeOrReplaceGroup(false) below.
                        if (this.selected) {
                            composer.startReplaceGroup(394545349);
                            IconComposables.Icon(IconKind.Check, contentColor, 16, null, 0.0F, composer, 390, 24);
                        } else {
                            composer.startReplaceGroup(-703314370);
                        }
                        composer.endNodeOrReplaceGroup(false);
                        // Pairs with startReusableNode above and closes the row node.
                        composer.endNodeOrReplaceGroup(true);
                    } else {
                        // Reached when shouldExecute returns false; no node, text or icon is
                        // emitted in this pass.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    String chipLabel = (String) this.label;
                    layout.PressableRowScope scope = (layout.PressableRowScope) pressableScope;
                    PressState state = (PressState) chipState;
                    compose.runtime.AppComposer composer = (compose.runtime.AppComposer) rowComposer;
                    int changed = (Integer) changedArg;
                    Intrinsics.checkNotNullParameter(scope, "$this$Pressable");
                    Intrinsics.checkNotNullParameter(state, "state");
                    if ((changed & 0x30) == 0) {
                        changed |= ((changed & 0x40) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 32 : 16;
                    }
                    if (composer.shouldExecute(changed & 1, (changed & 0x91) != 144)) {
                        boolean pressed = state.isPressed();
                        boolean isSelected = this.selected;
                        // Pressed takes precedence: a pressed chip animates to the pressed colour
                        // even when selected. Otherwise selected and unselected chips use
                        // different surfaces.
                        State background = ColorStateAnimation.animateColor(pressed ? Palette.pressedBackground
                                        : isSelected ? Palette.selectedSurface : Palette.surface,
                                transitions.AnimationSpecs.tween(140, 2, Easings.easing), "kids-chip", composer);
                        long contentColor = state.isPressed() ? Palette.pressedContent : Palette.content;
                        RoundedCornerShape shape = corners.CircleShapes.circleShape();
                        // The drawBehind background is chained after this circle clip.
                        Modifier clipped = graphics.GraphicsLayers.clip(Modifier.Companion, shape, 518143);
                        boolean backgroundChanged = composer.changed(background);
                        Object remembered = composer.rememberedValue();
                        // Same reuse rule as the choice row: a new ChipBackground is remembered
                        // only when the animated state changed or nothing is stored yet, so
                        // drawBehind keeps the same function between those changes.
                        if (backgroundChanged || remembered == compose.runtime.EmptySlotHolder.Empty) {
                            remembered = new ChipBackground(background, 6);
                            composer.updateRememberedValue(remembered);
                        }
                        Modifier chipModifier = modifiers.DpModifiers.height(
                                androidx.compose.ui.draw.DrawModifierKt.drawBehind(clipped, (Function1) remembered), 36);
                        // The value 12 serves as both the horizontal padding and the check icon
                        // size below.
                        float horizontalPadding = 12;
                        Modifier paddedModifier = modifiers.DpModifiers.padding(chipModifier, horizontalPadding, 0);
                        Alignment.Vertical verticalAlignment = ui.AlignmentConstants.CenterVertically;
                        // Children are spaced 5 apart, so the icon and label keep a gap when the
                        // icon is present.
                        layout.RowPolicy rowPolicy = layout.RowMeasurePolicies.rowMeasurePolicy(layout.Arrangements.spacedBy(5), verticalAlignment, composer, 54);
                        long keyHash = composer.compositeKeyHashCode;
                        int compositeKey = (int) (keyHash >>> 32 ^ keyHash);
                        LocalMapHolder localMap = composer.currentCompositionLocalMap();
                        Modifier materialized = compose.ComposedModifiers.materializeModifier(composer, paddedModifier);
                        node.UiNodeFactory nodeFactory = node.UiNodeProperties.Constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetMeasurePolicy, rowPolicy);
                        compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetResolvedCompositionLocals, localMap);
                        node.UiNodeSetter setKeyHash = node.UiNodeProperties.SetCompositeKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                            compose.InlinedCalls.setCompositeKeyHash(compositeKey, composer, compositeKey, setKeyHash);
                        }
                        compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetModifier, materialized);
                        // Here the icon comes before the label, unlike the choice row, so
                        // selection shows as a leading check mark.
                        if (isSelected) {
                            composer.startReplaceGroup(1425088961);
                            IconComposables.Icon(IconKind.Check, contentColor, horizontalPadding, null, 0.0F, composer, 390, 24);
                        } else {
                            composer.startReplaceGroup(1215690754);
                        }
                        // Matches whichever startReplaceGroup was called above, before the label is added.
                        composer.endNodeOrReplaceGroup(false);
                        ui.TextComposables.basicText(chipLabel, null, textstyle.TextStyleCopy.copy(Typography.chipText, contentColor, 0L, null, 0L, null, 0, 16777214), null, 0, false, 1, 0,
                                composer, 1572864, 954);
                        // Closes the chip node after the label.
                        composer.endNodeOrReplaceGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // label must be a CityChoice; only its name is shown.
                    String cityName = ((CityChoice) this.label).name;
                    layout.PressableRowScope scope = (layout.PressableRowScope) pressableScope;
                    PressState state = (PressState) chipState;
                    compose.runtime.AppComposer composer = (compose.runtime.AppComposer) rowComposer;
                    int changed = (Integer) changedArg;
                    Intrinsics.checkNotNullParameter(scope, "$this$Pressable");
                    Intrinsics.checkNotNullParameter(state, "state");
                    if ((changed & 0x30) == 0) {
                        changed |= ((changed & 0x40) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 32 : 16;
                    }
                    if (composer.shouldExecute(changed & 1, (changed & 0x91) != 144)) {
                        // This variant has no animation: the background switches directly between
                        // the pressed colour and the surface colour.
                        long backgroundColor = state.isPressed() ? Palette.pressedBackground : Palette.surface;
                        float cornerRadius = 10;
                        Modifier rowModifier = modifiers.DpModifiers.padding(
                                modifiers.DpModifiers.height(RoundedShapes.background(Modifier.Companion, backgroundColor, cornerRadius), 40),
                                8, 0);
                        // A box centred on both axes holds the single text, unlike the rows in the
                        // other branches.
                        MeasurePolicy boxPolicy = layout.Boxes.boxMeasurePolicy(ui.AlignmentConstants.Center);
                        long keyHash = composer.compositeKeyHashCode;
                        // Same folding as the other branches with the XOR operands swapped, which
                        // gives the same int.
                        int compositeKey = (int) (keyHash ^ keyHash >>> 32);
                        LocalMapHolder localMap = composer.currentCompositionLocalMap();
                        Modifier materialized = compose.ComposedModifiers.materializeModifier(composer, rowModifier);
                        node.UiNodeFactory nodeFactory = node.UiNodeProperties.Constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetMeasurePolicy, boxPolicy);
                        compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetResolvedCompositionLocals, localMap);
                        node.UiNodeSetter setKeyHash = node.UiNodeProperties.SetCompositeKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                            compose.InlinedCalls.setCompositeKeyHash(compositeKey, composer, compositeKey, setKeyHash);
                        }
                        compose.runtime.ComposeRuntime.set(composer, node.UiNodeProperties.SetModifier, materialized);
                        // Selection shows as a check mark appended after a space, so a name such
                        // as Paris becomes "Paris ✓".
                        ui.TextComposables.basicText(this.selected ? compose.runtime.ComposeHelpers.concat(cityName, " \u2713") : cityName, null,
                                textstyle.TextStyleCopy.copy(Typography.rowText, state.isPressed() ? Palette.pressedContent : Palette.content, 0L, null, 0L, null, 0, 16777214), null,
                                0, false, 0, 0, composer, 0, 1018);
                        // Closes the box node; this branch opens no replace group because the
                        // check mark is part of the text itself.
                        composer.endNodeOrReplaceGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * General constructor for any variant; the caller chooses variant and must pass a label of the
     * matching type.
     */
    public PressableChipContent(boolean selected, Object label, int variant) {
        this.variant = variant;
        this.selected = selected;
        this.label = label;
    }
}
