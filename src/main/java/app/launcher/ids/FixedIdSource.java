/*
 * Wraps a media3 Format and reports it through AppScreen with one fixed integer id.
 */
package app.launcher.ids;

import androidx.media3.common.Format;

public final class FixedIdSource implements AppScreen {
   public final Format source;

   public FixedIdSource(Format source) {
      this.source = source;
   }

   @Override
   public final int id() {
      return 1718776947;
   }
}
