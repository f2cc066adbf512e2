package theme;

/** Chip colours (packed Compose colours); see {@link Palette}. */
public final class ChipColors {
    private ChipColors() {}

    public static final long defaultBackground = Palette.defaultBackground;
    public static final long defaultContent = Palette.defaultContent;
    public static final long pressedBackground = Palette.pressedBackground;
    public static final long pressedContent = Palette.pressedContent;
    public static final long selectedBackground = Palette.selectedBackground;
}
