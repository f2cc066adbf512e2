/*
 * Reads a State as a Number each time it is invoked. Kind 0 returns whether the value exceeds
 * 0.01, and kinds 1, 2, 3 and the default branch all return the value as a boxed Float.
 */
package app.wallpaper;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class MeasuredValueProvider implements Function0 {
    public final int kind;
    public final State state;

    public MeasuredValueProvider(State state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        float floatValue;
        int kind = this.kind;
        State state = this.state;
        switch (kind) {
            case 0:
                // The comparison is strict, so a value of exactly 0.01 yields false.
                return Boolean.valueOf(((Number) state.getValue()).floatValue() > 0.01f);
            case 1:
                floatValue = ((Number) state.getValue()).floatValue();
                break;
            case 2:
                floatValue = ((Number) state.getValue()).floatValue();
                break;
            case 3:
                floatValue = ((Number) state.getValue()).floatValue();
                break;
            default:
                floatValue = ((Number) state.getValue()).floatValue();
                break;
        }
        return Float.valueOf(floatValue);
    }
}
