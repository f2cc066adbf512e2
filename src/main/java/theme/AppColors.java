package theme;

/** Colours (packed Compose colours) under the names the launcher screens use; see {@link Palette}. */
public final class AppColors {
    private AppColors() {}

    public static final long accent = Palette.accent;
    public static final long divider = Palette.divider;
    public static final long secondaryText = Palette.secondaryText;
}
