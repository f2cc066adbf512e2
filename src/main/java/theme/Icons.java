package theme;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

/** The holder of the icon composable and some text styles; see {@link IconComposables} and {@link Typography}. */
public final class Icons {
    private Icons() {}

    public static final TextStyle headline = Typography.headline;
    public static final TextStyle labelStyle = Typography.labelStyle;
    public static final TextStyle subtitle = Typography.subtitle;
    public static final TextStyle iconFont = Typography.iconFont;
    public static final TextStyle textFont = Typography.textFont;

    public static void Icon(IconKind kind, long color, float size, Modifier modifier, float rotation,
            compose.runtime.AppComposer composer, int changed, int defaults) {
        IconComposables.Icon(kind, color, size, modifier, rotation, composer, changed, defaults);
    }
}
