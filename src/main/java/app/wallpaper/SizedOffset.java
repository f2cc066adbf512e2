package app.wallpaper;

/**
 * Immutable pair of an offset and a scale factor, both set once in the constructor.
 */
public final class SizedOffset {
   public final T.h_2 offset;
   public final float scale;

   public SizedOffset(T.h_2 offset, float scale) {
      this.offset = offset;
      this.scale = scale;
   }
}
