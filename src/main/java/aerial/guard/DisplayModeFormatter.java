/*
 * Formats an Android Display.Mode as a short text label, in one of two styles fixed by kind at
 * construction. Kind 0 gives a debug form with the mode id and the raw refresh rate, and any other
 * kind gives resolution plus a whole-number rate.
 */
package aerial.guard;

import android.view.Display;

import kotlin.jvm.functions.Function1;

public final class DisplayModeFormatter implements Function1 {
    public final int kind;

    public DisplayModeFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Display.Mode mode = (Display.Mode) obj;
                StringBuilder sb = new StringBuilder();
                sb.append(mode.getModeId());
                sb.append(':');
                sb.append(mode.getPhysicalWidth());
                sb.append('x');
                sb.append(mode.getPhysicalHeight());
                sb.append('@');
                sb.append(mode.getRefreshRate());
                return sb.toString();
            default:
                Display.Mode mode2 = (Display.Mode) obj;
                StringBuilder sb2 = new StringBuilder();
                sb2.append(mode2.getPhysicalWidth());
                sb2.append('x');
                sb2.append(mode2.getPhysicalHeight());
                sb2.append('@');
                // "%.0f" rounds to whole hertz in the default locale, so 59.94 Hz yields
                // "3840x2160@60".
                sb2.append(String.format("%.0f", mode2.getRefreshRate()));
                return sb2.toString();
        }
    }
}
