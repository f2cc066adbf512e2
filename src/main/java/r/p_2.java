package r;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;

/** ColumnKt: the measure policy of a Column (used by the app's inlined Column layouts). */
public final class p_2 {
    private p_2() {
    }

    public static q_2 columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Object composer, int changed) {
        return new q_2(ColumnKt.columnMeasurePolicy(arrangement, alignment, l3.BridgeKt.composerOf(composer), changed));
    }
}
