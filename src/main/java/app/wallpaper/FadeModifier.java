/*
 * The body of a composed Modifier. It remembers a nullable MutableState and a StateSetter that
 * writes into it, and attaches that setter through onSizeChanged so the layout size lands in the
 * state. It then remembers a FadeDrawer built from the brush provider, both colours, the corner
 * radius and that same size state, and applies the drawer with graphicsLayer. The drawer is
 * rebuilt only when one of its four inputs changes.
 */
package app.wallpaper;

import app.aerial.ComposeNodes;
import app.aerial.Composer;
import app.aerial.ComposerEmpty;
import app.aerial.EmptySentinel;
import androidx.compose.runtime.MutableState;
import callbacks.StateSetter;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class FadeModifier implements Function3 {
    public final Function0 brushProvider;
    public final long colorStart;
    public final long colorEnd;
    public final float cornerRadius;

    public FadeModifier(Function0 brushProvider, long colorStart, long colorEnd, float cornerRadius) {
        this.brushProvider = brushProvider;
        this.colorStart = colorStart;
        this.colorEnd = colorEnd;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier composed = (Modifier) obj;
        Composer composer = (Composer) obj2;
        Intrinsics.checkNotNullParameter(composed, "$this$composed");
        composer.startGroup(-693642403);
        Object rememberedState = composer.rememberedValue();
        EmptySentinel empty = ComposerEmpty.EMPTY;
        // The EMPTY sentinel appears only when no value has been stored yet, so the state is
        // created once and reused on later recompositions.
        if (rememberedState == empty) {
            rememberedState = ComposeNodes.mutableStateOf(null);
            composer.updateRememberedValue(rememberedState);
        }
        MutableState sizeState = (MutableState) rememberedState;
        Object rememberedSetter = composer.rememberedValue();
        if (rememberedSetter == empty) {
            // Remembered once, so onSizeChanged receives the same function instance on every
            // recomposition.
            rememberedSetter = new StateSetter(sizeState, 4);
            composer.updateRememberedValue(rememberedSetter);
        }
        Modifier placed = layout.LayoutModifiers.onSizeChanged(composed, (Function1) rememberedSetter);
        Function0 callback = this.brushProvider;
        boolean changed = composer.changed(callback);
        long start = this.colorStart;
        // The non-short-circuit | makes every changed check run, so each check records its current
        // value on every pass.
        boolean changedStart = changed | composer.changedLong(start);
        long end = this.colorEnd;
        boolean changedEnd = changedStart | composer.changedLong(end);
        float radius = this.cornerRadius;
        boolean changedAny = changedEnd | composer.changedFloat(radius);
        Object rememberedDrawer = composer.rememberedValue();
        // sizeState is not part of the key because the same remembered instance is passed each
        // time.
        if (changedAny || rememberedDrawer == empty) {
            rememberedDrawer = new FadeDrawer(callback, start, end, radius, sizeState);
            composer.updateRememberedValue(rememberedDrawer);
        }
        Modifier drawn = graphics.GraphicsLayers.graphicsLayer(placed, (Function1) rememberedDrawer);
        // Closes the group opened at the start of this method.
        composer.end(false);
        return drawn;
    }
}
