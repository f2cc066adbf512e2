/*
 * Emits one row node inside the Pressable row scope, driven by the PressState passed on each call.
 * The background color animates toward a target picked from the press state. A remembered draw
 * lambda hands that animated color to the pressable modifier. The body runs only when the
 * composer's shouldExecute check allows it, and otherwise skips to the group end. The color dot
 * and the subtitle each sit in their own replace group, so their presence can change between
 * calls.
 */
package app.wallpaper;

import animation.AnimatedVisibilityOps;
import animation.ColorAnimator;
import app.aerial.ComposeNodes;
import app.aerial.ComposeValue;
import app.aerial.Composer;
import app.aerial.ComposerEmpty;
import androidx.compose.runtime.State;
import components.PressState;
import app.coroutines.RoundedShapes;
import app.settings.ColorLambda;
import kotlin.Unit;
import graphics.BoxedColor;
import graphics.ColorValue;
import graphics.ColorUtils;
import launcher.LauncherIntents;
import layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import layout.RowKt;
import layout.RowScope;
import layout.SpacerKt;
import animation.Durations;
import node.NodeFactory;
import node.NodeSetter;
import node.UiNodes;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import text.TextHelper;
import textstyle.TextStyleSpec;
import theme.Easings;
import theme.Palette;
import theme.IconComposables;
import theme.IconKind;
import theme.Icons;
import ui.Alignment;
import ui.AlignmentVertical;
import ui.BaseModifier;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

/**
 * Content of a pressable row: icon, title, an optional color dot and an optional subtitle. Palette
 * follow the press state and `selected`.
 */
public final class PressableRow implements Function4 {
    public final boolean selected;
    public final IconKind rowStyle;
    public final String title;
    public final ColorValue icon;
    public final String subtitle;

    public PressableRow(
            boolean selected,
            IconKind rowStyle,
            String title,
            ColorValue icon,
            String subtitle) {
        this.selected = selected;
        this.rowStyle = rowStyle;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
    }

    @Override
    public Object invoke(Object object, Object object2, Object object3, Object object4) {
        RowScope rowScope = (RowScope) object;
        PressState pressState = (PressState) object2;
        Composer composer = (Composer) object3;

        // Changed bits passed in by the caller. The block below fills in bits 16 and 32 for
        // pressState.
        int intValue = (Integer) object4;

        Intrinsics.checkNotNullParameter(rowScope, "$this$Pressable");
        Intrinsics.checkNotNullParameter(pressState, "state");
        // When neither bit 16 nor bit 32 is set, the composer is asked whether pressState changed,
        // by changed unless bit 64 selects changedInstance. A change sets 32 and no change sets
        // 16, so 0 with a changed state becomes 32.
        if ((intValue & 48) == 0) {
            intValue |= ((intValue & 64) == 0
                            ? composer.changed(pressState)
                            : composer.changedInstance(pressState))
                    ? 32
                    : 16;
        }
        // The second argument is false only when bits 16 and 128 are set and bit 1 is clear. So
        // 144 or 146 give false, while 145 or 32 give true.
        if (composer.shouldExecute(
                intValue & 1, (intValue & 145) != 144)) {
            long targetBackground = pressState.isPressed() ? Palette.accent : BoxedColor.Transparent;
            State background = ColorAnimator.animateColor(
                    targetBackground, Durations.tween(140, 2, Easings.instance), "row-bg", composer);

            boolean pressed = pressState.isPressed();

            // Pressed and selected uses a fixed packed color, pressed alone uses
            // Palette.highlight, selected alone uses Palette.focusRing and neither uses
            // Palette.surface. The same color tints both the icon and the title.
            long textColor;
            if (pressed) {
                textColor = this.selected ? ColorUtils.of(4292280341L) : Palette.highlight;
            } else {
                textColor = this.selected ? Palette.focusRing : Palette.surface;
            }

            // The ColorLambda wrapping the animated State is rebuilt only when that State changed
            // or the slot still holds ComposerEmpty.instance. Otherwise the remembered lambda is
            // reused, so the pressable modifier gets the same function across recompositions.
            Object bgRef = background;
            boolean bgChanged = composer.changed(bgRef);
            Object bgRemembered = composer.rememberedValue();
            if (!bgChanged && bgRemembered != ComposerEmpty.instance) {
                bgRef = bgRemembered;
            } else {
                bgRemembered = new ColorLambda(background, 3);
                composer.updateRememberedValue(bgRemembered);
                bgRef = bgRemembered;
            }
            Function0 bgDraw = (Function0) bgRef;

            // Modifier order is full width, then the pressable background with 12, then height 44,
            // then padding(14, 0).
            Modifier mod = modifiers.DpModifiers.FillMaxWidth;
            mod = RoundedShapes.pressable(mod, bgDraw, 12);
            mod = modifiers.DpModifiers.height(mod, 44);
            mod = modifiers.DpModifiers.padding(mod, 14, 0);

            AlignmentVertical alignCenter = Alignment.centerVertically;
            // Children are spaced by 12 and centered vertically.
            MeasurePolicy rowMeasure =
                    RowKt.rowMeasurePolicy(Arrangement.spacedBy(12), alignCenter, composer, 54);

            long hash = composer.compositeKeyHash;
            // Folds the 64-bit hash to an int by XORing its halves. For example,
            // 0x0000000100000002 becomes 1 ^ 2 = 3.
            int keyHash = (int) (hash ^ (hash >>> 32));
            ComposeValue scope = composer.currentLocalScope();

            Modifier applied = LauncherIntents.materialize(composer, mod);

            NodeFactory node = UiNodes.constructor;

            // A new node is created while inserting, and otherwise the existing one is reused.
            // Either way, its measure policy, locals and modifier are set again below.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(node);
            } else {
                composer.useNode();
            }

            ComposeNodes.set(composer, UiNodes.setMeasurePolicy, rowMeasure);
            ComposeNodes.set(composer, UiNodes.setLocals, scope);
            NodeSetter setKeyHash = UiNodes.setKeyHash;
            // The key hash is written only on insertion or when the remembered value differs, so
            // an unchanged hash is not rewritten on each recomposition.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                AnimatedVisibilityOps.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeNodes.set(composer, UiNodes.setModifier, applied);

            IconComposables.Icon(
                    this.rowStyle,
                    textColor,
                    18,
                    null,
                    0.0F,
                    composer,
                    384,
                    24);

            TextStyleSpec fontSettings = TextStyleSpec.copy(
                    Icons.iconFont,
                    textColor,
                    0L,
                    null,
                    0L,
                    null,
                    0,
                    0xFFFFFE);
            // The title gets weight 1.0, the only weighted child in the row.
            Modifier weightMod = AnimatedVisibilityOps.weight(1.0F);
            TextHelper.Text(
                    this.title,
                    weightMod,
                    fontSettings,
                    null,
                    2,
                    false,
                    1,
                    0,
                    composer,
                    1597440,
                    936);

            // Each optional part opens a replace group on both branches and closes it with
            // endGroup(false) right after, so the group structure is the same whether or not the
            // part shows. The absent branch of both parts uses the key -1164596338.
            if (this.icon != null) {
                composer.startReplaceGroup(-175936850);
                Modifier spacerMod = BaseModifier.instance;
                spacerMod = modifiers.DpModifiers.size(spacerMod, 8);
                spacerMod = graphics.GraphicsLayers.clip(spacerMod, RoundedCornerShapeKt.getCircleShape(), 518143);
                spacerMod = modifiers.FoundationModifiers.background(spacerMod, this.icon.packed);
                SpacerKt.Spacer(spacerMod, composer, 0);
            } else {
                composer.startReplaceGroup(-1164596338);
            }
            composer.endGroup(false);

            if (this.subtitle != null) {
                composer.startReplaceGroup(-1158974085);
                // A pressed subtitle uses Palette.highlight at 0.6 alpha, and otherwise
                // Palette.muted.
                long subColor = pressState.isPressed()
                        ? BoxedColor.withAlpha(0.6F, Palette.highlight)
                        : Palette.muted;
                TextStyleSpec subtitleStyle = TextStyleSpec.copy(
                        Icons.textFont,
                        subColor,
                        0L,
                        null,
                        0L,
                        null,
                        0,
                        0xFFFFFE);

                Modifier subMod = BaseModifier.instance;
                // The subtitle's width is bounded between 0 and 200.
                subMod = modifiers.DpModifiers.widthIn(subMod, 0, 200, 1);

                TextHelper.Text(
                        this.subtitle,
                        subMod,
                        subtitleStyle,
                        null,
                        2,
                        false,
                        1,
                        0,
                        composer,
                        1597488,
                        936);
            } else {
                composer.startReplaceGroup(-1164596338);
            }
            composer.endGroup(false);

            // This is the final close, after both replace groups. Skipped rows go straight to
            // skipToGroupEnd instead.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
