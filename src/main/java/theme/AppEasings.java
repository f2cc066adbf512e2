package theme;

import androidx.compose.animation.core.Easing;

/** Easings under the names the launcher screens use; see {@link Easings}. */
public final class AppEasings {
    private AppEasings() {}

    public static final Easing standard = Easings.standard;
    public static final Easing emphasized = Easings.emphasized;
}
