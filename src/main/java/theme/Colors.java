package theme;

/** Colours (packed Compose colours) under the names the wallpaper rows use; see {@link Palette}. */
public final class Colors {
    private Colors() {}

    public static final long accent = Palette.accent;
    public static final long focusRing = Palette.focusRing;
    public static final long highlight = Palette.highlight;
    public static final long muted = Palette.muted;
    public static final long surface = Palette.surface;
}
