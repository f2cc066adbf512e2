package theme;

import androidx.compose.ui.Modifier;

/** The icon composable under the name the launcher screens use; see {@link IconComposables}. */
public final class AppIcons {
    private AppIcons() {}

    public static void Icon(IconKind kind, long color, float size, Modifier modifier, float rotation,
            A.v_2 composer, int changed, int defaults) {
        IconComposables.Icon(kind, color, size, modifier, rotation, composer, changed, defaults);
    }
}
