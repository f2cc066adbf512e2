/*
 * Selects a behaviour by mode and reads both states only when invoked, so each call sees their
 * current values. Modes 0 and 1 are side-effecting calls that run MathUtils.tick first; the rest
 * are pure conditions.
 */
package app.wallpaper;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import geometry.PixelRect;
import maths.MathUtils;

import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Modes 0 and 1 feed secondary's PixelRect to primary's function and return TRUE. Other modes
 * return the AND of both flags.
 */
public final class ConditionCheck implements Function0 {
    /**
     * Any mode other than 0 to 3, including negatives, takes the default branch, which computes
     * the same result as modes 2 and 3.
     */
    public final int mode;
    public final MutableState primary;
    public final MutableState secondary;

    public ConditionCheck(MutableState primary, MutableState secondary, int mode) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke() {
        State secondary = this.secondary;
        State primary = this.primary;
        switch (this.mode) {
            case 0:
                // primary must hold a Function1 and secondary a PixelRect or null; a null primary
                // value throws a NullPointerException when invoked.
                MathUtils.tick();
                ((Function1) primary.getValue()).invoke((PixelRect) secondary.getValue());
                break;
            case 1:
                MathUtils.tick();
                ((Function1) primary.getValue()).invoke((PixelRect) secondary.getValue());
                break;
            case 2: {
                int base = ResourceIds.base;
                // && short-circuits, so secondary is not read or unboxed when primary is false; if
                // primary holds null, unboxing throws a NullPointerException.
                return ((Boolean) primary.getValue()).booleanValue() && ((Boolean) secondary.getValue()).booleanValue();
            }
            case 3: {
                int base = ResourceIds.base;
                return ((Boolean) primary.getValue()).booleanValue() && ((Boolean) secondary.getValue()).booleanValue();
            }
            default: {
                ConcurrentHashMap entries = Registry.entries;
                return ((Boolean) primary.getValue()).booleanValue() && ((Boolean) secondary.getValue()).booleanValue();
            }
        }
        // Only modes 0 and 1 reach this line, through their break.
        return Boolean.TRUE;
    }
}
