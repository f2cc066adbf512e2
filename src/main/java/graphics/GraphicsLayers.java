package graphics;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function1;

/** GraphicsLayerModifierKt as the app calls it. */
public final class GraphicsLayers {
    /** The defaults mask of graphicsLayer's $default bridge when only shape and clip = true are given. */
    private static final int SHAPE_AND_CLIP = 518143;

    private GraphicsLayers() {
    }

    /** {@code graphicsLayer(block)}; the block receives the GraphicsLayerScope. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Modifier graphicsLayer(Modifier modifier, Function1 block) {
        return GraphicsLayerModifierKt.graphicsLayer(modifier, block);
    }

    /**
     * The graphicsLayer bridge without the constant arguments. Every caller passes the mask for shape plus
     * clip = true, which is what {@code Modifier.clip(shape)} builds.
     */
    public static Modifier clip(Modifier modifier, Shape shape, int mask) {
        if (mask != SHAPE_AND_CLIP) {
            throw new IllegalArgumentException("graphicsLayer defaults mask " + mask);
        }
        return ClipKt.clip(modifier, shape);
    }
}
