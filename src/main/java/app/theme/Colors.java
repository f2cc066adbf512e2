package app.theme;

import theme.Palette;

/** Colours (packed Compose colours) under the names the settings chips use; see {@link Palette}. */
public final class Colors {
    private Colors() {}

    public static final long content = Palette.content;
    public static final long panel = Palette.panel;
    public static final long pressedBackground = Palette.pressedBackground;
    public static final long pressedContent = Palette.pressedContent;
    public static final long selectedSurface = Palette.selectedSurface;
    public static final long surface = Palette.surface;
}
