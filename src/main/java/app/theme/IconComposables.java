package app.theme;

import androidx.compose.ui.Modifier;
import theme.IconKind;

/** The icon composable under the name the settings chips use; see {@link theme.IconComposables}. */
public final class IconComposables {
    private IconComposables() {}

    public static void icon(IconKind kind, long color, float size, Modifier modifier, float rotation,
            A.v_2 composer, int changed, int defaults) {
        theme.IconComposables.Icon(kind, color, size, modifier, rotation, composer, changed, defaults);
    }
}
