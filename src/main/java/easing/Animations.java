package easing;

import androidx.compose.animation.core.Easing;
import theme.Easings;

/** The easing the wallpaper actions animate with; see {@link Easings}. */
public final class Animations {
    private Animations() {}

    public static final Easing standard = Easings.standard;
}
