package theme;

import androidx.compose.animation.core.Easing;

/** Easings under the names the app menu uses; see {@link Easings}. */
public final class Expressive {
    private Expressive() {}

    public static final Easing standard = Easings.standard;
    public static final Easing emphasized = Easings.emphasized;
}
