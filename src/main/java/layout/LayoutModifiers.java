package layout;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutModifierKt;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** LayoutModifierKt, OnGloballyPositionedModifierKt and OnRemeasuredModifierKt in one class. */
public final class LayoutModifiers {
    private LayoutModifiers() {
    }

    /** {@code layout(measure)}; the block receives MeasureScope, Measurable and Constraints. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Modifier layout(Modifier modifier, Function3 measure) {
        return LayoutModifierKt.layout(modifier, measure);
    }

    /** {@code onSizeChanged(onSizeChanged)}; the block receives the IntSize. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Modifier onSizeChanged(Modifier modifier, Function1 onSizeChanged) {
        return OnRemeasuredModifierKt.onSizeChanged(modifier, onSizeChanged);
    }

    /** {@code onGloballyPositioned(onGloballyPositioned)}; the block receives the LayoutCoordinates. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Modifier onGloballyPositioned(Modifier modifier, Function1 onGloballyPositioned) {
        return OnGloballyPositionedModifierKt.onGloballyPositioned(modifier, onGloballyPositioned);
    }
}
