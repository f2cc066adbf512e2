package layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;

/** RowKt: the measure policy of a Row (used by the app's inlined Row layouts). */
public final class RowMeasurePolicies {
    private RowMeasurePolicies() {
    }

    public static RowPolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Object composer, int changed) {
        return new RowPolicy(RowKt.rowMeasurePolicy(arrangement, alignment, compose.BridgeKt.composerOf(composer), changed));
    }
}
