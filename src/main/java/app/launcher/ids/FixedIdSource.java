package app.launcher.ids;

import f1.p_2;

public final class FixedIdSource implements AppScreen {
   public final p_2 source;

   public FixedIdSource(p_2 source) {
      this.source = source;
   }

   @Override
   public final int id() {
      // Always returns this same id, whatever source was passed in.
      return 1718776947;
   }
}
