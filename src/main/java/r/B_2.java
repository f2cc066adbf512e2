package r;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;

/** RowKt: the measure policy of a Row (used by the app's inlined Row layouts). */
public final class B_2 {
    private B_2() {
    }

    public static C_2 rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Object composer, int changed) {
        return new C_2(RowKt.rowMeasurePolicy(arrangement, alignment, l3.BridgeKt.composerOf(composer), changed));
    }
}
