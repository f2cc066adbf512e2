package app.wallpaper;

import app.theme.Icons;
import kotlin.jvm.functions.Function3;

/**
 * Renders symbol as a one-character string in the given color.
 */
public final class CharLabelContent implements Function3 {
    public final char symbol;

    public CharLabelContent(char symbol) {
        this.symbol = symbol;
    }

    @Override
    public final Object invoke(Object colorArg, Object composerArg, Object changedArg) {
        T.t_2 color = (T.t_2) colorArg;
        A.v_2 composer = (A.v_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // When the caller left bits 1 and 2 clear, they are set from composer.e(color.a): 4 when
        // it is true, 2 otherwise.
        if ((intValue & 6) == 0) {
            intValue |= composer.e(color.a) ? 4 : 2;
        }
        if (composer.Q(intValue & 1, (intValue & 19) != 18)) {
            n.P_2.c(String.valueOf(symbol), null, u0.J_2.a(Icons.primary, color.a, 0L, null, 0L, null, 0, 16777214), null, 0, false, 0, 0, composer, 0, 1018);
        } else {
            composer.T();
        }
        return T2.o_2.a;
    }
}
