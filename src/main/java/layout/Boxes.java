package layout;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/** BoxKt: the measure policy of a Box, and the empty Box. */
public final class Boxes {
    private Boxes() {
    }

    /** The (cached) policy of a Box that aligns its children by alignment and does not propagate min constraints. */
    public static MeasurePolicy boxMeasurePolicy(Alignment alignment) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
    }

    /** An empty Box: {@code Box(modifier)}. */
    public static void Box(Modifier modifier, Object composer, int changed) {
        BoxKt.Box(modifier == null ? Modifier.Companion : modifier, compose.BridgeKt.composerOf(composer), changed);
    }
}
