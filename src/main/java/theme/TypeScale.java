package theme;

import androidx.compose.ui.text.TextStyle;

/** Text styles under the names the settings rows use; see {@link Typography}. */
public final class TypeScale {
    private TypeScale() {}

    public static final TextStyle button = Typography.button;
    public static final TextStyle caption = Typography.caption;
    public static final TextStyle display = Typography.display;
    public static final TextStyle title = Typography.title;
}
