/*
 * Shared constants: a fixed set of eight layer name strings and a Compose state holding a style
 * set that starts empty.
 */
package app.coroutines;

import androidx.compose.runtime.MutableState;

import java.util.Set;

public abstract class LayerNames {

    public static final Set layerNames = kotlin.collections.SetsKt.setOf(new String[]{"picture", "shade", "plate", "clock", "pill", "tiles", "shadow", "names"});

    public static final MutableState defaultStyle;

    static {
        defaultStyle = compose.runtime.ComposeRuntime.mutableStateOf(collections.EmptySets.Empty);
    }

}
