/*
 * Composes the scene layer for an optional pair. With a pair present, it remembers an Animatable
 * starting at 0 and launches a RefreshCoroutine driven by the animate flag. It then draws the pair
 * on a full-size canvas whose graphics layer comes from the animatable and a sign of plus or minus
 * one, taken from the parity of the pair's first value. Each remembered object is rebuilt only
 * when an input it was made from changes, or when its slot is still empty.
 */
package app.wallpaper;

import aerial.guard.RefreshCoroutine;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;

/**
 * Draws the scene only when the pair is non-null. Both branches open a group, and
 * composer.endNodeOrReplaceGroup(false) below closes it.
 */
public final class SceneOverlay implements Function3 {
    /**
     * A change here makes the next composition build a new effect block.
     */
    public final boolean $animate;

    public SceneOverlay(boolean animate) {
        this.$animate = animate;
    }

    @Override
    public final Object invoke(Object scene, Object composerArg, Object changedFlags) {
        Pair kidsItem = (Pair) scene;
        compose.runtime.AppComposer composer = (compose.runtime.AppComposer) composerArg;
        ((Number) changedFlags).intValue();
        Unit unit = Unit.INSTANCE;
        if (kidsItem != null) {
            // The two branches use different group keys, so the slots remembered in the non-null
            // branch are not reused once the pair has been null.
            composer.startReplaceGroup(-1936017909);
            // rememberedValue reads slots in order, so these remember steps must run in the same
            // order on every composition.
            Object animatableSlot = composer.rememberedValue();
            compose.runtime.EmptySlotMarker composerEmpty = compose.runtime.EmptySlotHolder.Empty;
            if (animatableSlot == composerEmpty) {
                animatableSlot = transitions.AnimationSpecs.animatable(0.0f);
                composer.updateRememberedValue(animatableSlot);
            }
            androidx.compose.animation.core.Animatable animatable = (androidx.compose.animation.core.Animatable) animatableSlot;
            boolean animate = this.$animate;
            boolean effectChanged = composer.changedBoolean(animate) | composer.changedInstance(animatable);
            Object effectSlot = composer.rememberedValue();
            if (effectChanged || effectSlot == composerEmpty) {
                effectSlot = new RefreshCoroutine(animate, animatable, null, 2);
                composer.updateRememberedValue(effectSlot);
            }
            compose.runtime.ComposeRuntime.launchedEffect(composer, (Function2) effectSlot, unit);
            // Floor modulo 2 of the first value: even gives 1, odd gives -1.
            int parity = ((Number) kidsItem.getFirst()).intValue() % 2;
            // For -3: -3 % 2 is -1, the masked term adds 2, the sum is 1 and the sign is -1. For 4
            // the sum is 0 and the sign is 1.
            float f = parity + ((((parity ^ 2) & (-parity | parity)) >> 31) & 2) == 0 ? 1.0f : -1.0f;
            boolean layerChanged = composer.changedInstance(animatable) | composer.changedFloat(f);
            Object layerSlot = composer.rememberedValue();
            if (layerChanged || layerSlot == composerEmpty) {
                layerSlot = new LayerBlock(animatable, f, 4);
                composer.updateRememberedValue(layerSlot);
            }
            Function1 layerBlock = (Function1) layerSlot;
            Modifier fill = modifiers.DpModifiers.FillMaxSize;
            Modifier layered = graphics.GraphicsLayers.graphicsLayer(fill, layerBlock);
            boolean sceneChanged = composer.changedInstance(kidsItem);
            Object drawSlot = composer.rememberedValue();
            if (sceneChanged || drawSlot == composerEmpty) {
                drawSlot = new lambdas.CanSaveOrDrawScene(14, kidsItem);
                composer.updateRememberedValue(drawSlot);
            }
            util.StdlibAndUiCalls.canvas(layered, (Function1) drawSlot, composer, 0);
        } else {
            composer.startReplaceGroup(-1971984698);
        }
        composer.endNodeOrReplaceGroup(false);
        return unit;
    }
}
