package app.wallpaper;

import theme.IconKind;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

/**
 * Captures a folder title's name, config and icon source, so FolderTitle can be run again.
 */
public final class ItemHandler implements Function2 {
   public final String name;
   public final Modifier config;
   public final IconKind source;
   public final int mode;

   public ItemHandler(String name, Modifier config, IconKind source, int changed, int mode) {
      this.mode = mode;
      this.name = name;
      this.config = config;
      this.source = source;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int mode = this.mode;
      A.v_2 composer = (A.v_2) composerArg;
      changedArg = (Integer) changedArg;
      // Both branches make the identical call, so the same title results for any mode value.
      switch (mode) {
          case 0 -> {
              int flags = A.b_2.B(1);
              AppMenuKt.FolderTitle(name, config, source, composer, flags);
          }
          default -> {
              int flags = A.b_2.B(1);
              AppMenuKt.FolderTitle(name, config, source, composer, flags);
          }
      }

      return T2.o_2.a;
   }
}
