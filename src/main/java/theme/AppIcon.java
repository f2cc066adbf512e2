package theme;

import androidx.compose.ui.Modifier;

/** The icon composable under the name the play button uses; see {@link IconComposables}. */
public final class AppIcon {
    private AppIcon() {}

    public static void draw(IconKind kind, long color, float size, Modifier modifier, float rotation,
            A.v_2 composer, int changed, int defaults) {
        IconComposables.Icon(kind, color, size, modifier, rotation, composer, changed, defaults);
    }
}
