package app.wallpaper;

/**
 * Sizes (in dp) of the soft shadow drawn under a focused card. The shadow bitmap takes cornerRadius as its blur
 * radius and shadowSpread as the corner radius of the shape it blurs.
 */
public final class Dimens {
    public static final float cornerRadius = 12f;
    public static final float shadowSpread = 10f;

    private Dimens() {
    }
}
