package app.wallpaper;

public final class PreparedFilm2 {
    public final String film;
    public final long position;
    public final ScreensaverHandoff.Saved prepared;

    /**
     * The parameter order differs from the field order: position, then the prepared media, then
     * the film.
     */
    public PreparedFilm2(long position, ScreensaverHandoff.Saved prepared, String film) {
        j3.Intrinsics.e(film, "film");
        j3.Intrinsics.e(prepared, "prepared");
        this.film = film;
        this.position = position;
        this.prepared = prepared;
    }
}
