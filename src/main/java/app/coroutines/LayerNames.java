package app.coroutines;

import androidx.compose.runtime.MutableState;

import java.util.Set;

public abstract class LayerNames {

    /**
     * The eight layer names as a set, so lookup by name works.
     */
    public static final Set layerNames = U2.E_2.d0(new String[]{"picture", "shade", "plate", "clock", "pill", "tiles", "shadow", "names"});

    public static final MutableState defaultStyle;

    static {
        defaultStyle = A.b_2.s(U2.y_2.h);
    }

}
