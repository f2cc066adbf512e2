/*
 * Immutable pair of an ImageBitmap, kept in the field offset, and a float scale.
 */
package app.wallpaper;

import androidx.compose.ui.graphics.ImageBitmap;

public final class SizedOffset {
   public final ImageBitmap offset;
   public final float scale;

   public SizedOffset(ImageBitmap offset, float scale) {
      this.offset = offset;
      this.scale = scale;
   }
}
