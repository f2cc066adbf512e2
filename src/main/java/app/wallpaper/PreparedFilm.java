package app.wallpaper;

import playback.PreparedData;

/**
 * Immutable record tying a film name to a position and prepared data. The constructor takes
 * position first, not filmName.
 */
public final class PreparedFilm {
   public final String filmName;
   public final long position;
   public final PreparedData prepared;

   public PreparedFilm(long position, PreparedData prepared, String filmName) {
      this.filmName = filmName;
      this.position = position;
      this.prepared = prepared;
   }
}
