package app.theme;

import androidx.compose.animation.core.Easing;
import theme.Easings;

/** The easing the settings chips animate with; see {@link Easings}. */
public final class Animations {
    private Animations() {}

    public static final Easing easing = Easings.easing;
}
