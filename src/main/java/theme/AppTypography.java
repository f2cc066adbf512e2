package theme;

import androidx.compose.ui.text.TextStyle;

/** Text styles under the names the launcher screens use; see {@link Typography}. */
public final class AppTypography {
    private AppTypography() {}

    public static final TextStyle body = Typography.body;
    public static final TextStyle caption = Typography.caption;
    public static final TextStyle title = Typography.title;
}
