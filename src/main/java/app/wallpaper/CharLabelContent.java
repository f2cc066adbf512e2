/*
 * Renders one character as text in the primary typography style, tinted by the color argument. The
 * composable lambda takes a color, a composer and a changed mask. It emits nothing new when the
 * composer reports that the inputs are unchanged.
 */
package app.wallpaper;

import theme.Typography;
import kotlin.jvm.functions.Function3;

public final class CharLabelContent implements Function3 {
    public final char symbol;

    public CharLabelContent(char symbol) {
        this.symbol = symbol;
    }

    @Override
    public final Object invoke(Object colorArg, Object composerArg, Object changedArg) {
        graphics.BoxedColor color = (graphics.BoxedColor) colorArg;
        compose.runtime.AppComposer composer = (compose.runtime.AppComposer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // When the caller left bits 1 and 2 clear, they are set from composer.changedLong(color.a): 4 when
        // it is true, 2 otherwise.
        if ((intValue & 6) == 0) {
            intValue |= composer.changedLong(color.packed) ? 4 : 2;
        }
        // Bit 0 and a test of the mask bits selected by 19 against the pattern 18 go to
        // shouldExecute. When it returns false, no text is emitted and skipToGroupEnd moves the
        // composer past this group.
        if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
            ui.TextComposables.basicText(String.valueOf(symbol), null, textstyle.TextStyleCopy.copy(Typography.primary, color.packed, 0L, null, 0L, null, 0, 16777214), null, 0, false, 0, 0, composer, 0, 1018);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
