package app.wallpaper;

import app.media.PreparedMedia;

public final class PreparedFilm2 {
    public final String film;
    public final long position;
    public final PreparedMedia prepared;

    /**
     * The parameter order differs from the field order: position, then the prepared media, then
     * the film.
     */
    public PreparedFilm2(long position, PreparedMedia prepared, String film) {
        j3.Intrinsics.e(film, "film");
        j3.Intrinsics.e(prepared, "prepared");
        this.film = film;
        this.position = position;
        this.prepared = prepared;
    }
}
