package app.theme;

import androidx.compose.ui.text.font.FontFamily;

/**
 * The app's two font families. The app ships no font files, so both are system families: primary is the default
 * text family the styles use, secondary the sans-serif one.
 */
public final class Fonts {
    public static final FontFamily primary = FontFamily.Companion.getDefault();
    public static final FontFamily secondary = FontFamily.Companion.getSansSerif();

    private Fonts() {
    }
}
