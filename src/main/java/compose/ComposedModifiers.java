package compose;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;

/** Statics of ui's ComposedModifierKt and unit's TextUnitKt in one class. */
public final class ComposedModifiers {
    private ComposedModifiers() {
    }

    /** materializeModifier(composer, modifier): the modifier step of every inlined Box, Row and Column. */
    public static Modifier materializeModifier(compose.runtime.AppComposer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer.c, modifier);
    }

    /** TextUnit's checkArithmetic: a text unit without a type (Unspecified) has no value to compute with. */
    public static void checkArithmetic(long textUnit) {
        if ((textUnit & 0xFF00000000L) == 0L) {
            throw new IllegalArgumentException("Cannot perform operation for Unspecified type.");
        }
    }

    /** TextUnit's pack(type, value), with the parameters the other way round. */
    public static long pack(float value, long type) {
        return TextUnitKt.pack(type, value);
    }

    /** {@code value.sp}. */
    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }
}
