package app.theme;

import androidx.compose.ui.text.TextStyle;
import theme.Typography;

/** Text styles under the names the settings and city screens use; see {@link Typography}. */
public final class Icons {
    private Icons() {}

    public static final TextStyle caption = Typography.caption;
    public static final TextStyle chipText = Typography.chipText;
    public static final TextStyle headline = Typography.headline;
    public static final TextStyle label = Typography.label;
    public static final TextStyle primary = Typography.primary;
    public static final TextStyle rowText = Typography.rowText;
}
