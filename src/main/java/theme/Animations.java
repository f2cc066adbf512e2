package theme;

import androidx.compose.animation.core.Easing;

/** Easings under the names the screens use; see {@link Easings}. */
public final class Animations {
    private Animations() {}

    public static final Easing easing = Easings.easing;
    public static final Easing instance = Easings.instance;
    public static final Easing standardCurve = Easings.standardCurve;
}
