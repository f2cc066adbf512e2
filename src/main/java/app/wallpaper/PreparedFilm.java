package app.wallpaper;

/**
 * Immutable record tying a film name to a position and prepared data. The constructor takes
 * position first, not filmName; neither the film name nor the prepared data may be null.
 */
public final class PreparedFilm {
   public final String filmName;
   public final long position;
   public final ScreensaverHandoff.Saved prepared;

   public PreparedFilm(long position, ScreensaverHandoff.Saved prepared, String filmName) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filmName, "filmName");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(prepared, "prepared");
      this.filmName = filmName;
      this.position = position;
      this.prepared = prepared;
   }
}
