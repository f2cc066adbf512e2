/*
 * Immutable holder pairing a film name and a long timestamp with an Android Bitmap frame.
 */
package app.wallpaper;

import android.graphics.Bitmap;

public final class FrameBitmap {
   public final String filmName;
   public final long timestamp;
   public final Bitmap frame;

   public FrameBitmap(String filmName, long timestamp, Bitmap frame) {
      this.filmName = filmName;
      this.timestamp = timestamp;
      this.frame = frame;
   }
}
