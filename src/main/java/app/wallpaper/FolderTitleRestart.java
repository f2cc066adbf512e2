/*
 * Lets a composition restart run AppMenuKt.FolderTitle again with the name, modifier and icon kind
 * captured at construction. The composer and changed flags arrive as invoke's two arguments, and
 * the result is always Unit.
 */
package app.wallpaper;

import theme.IconKind;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

/**
 * Captures a folder title's name, modifier and icon kind, so FolderTitle can be run again.
 */
public final class FolderTitleRestart implements Function2 {
   public final String name;
   public final Modifier modifier;
   public final IconKind iconKind;
   public final int mode;

   public FolderTitleRestart(String name, Modifier modifier, IconKind iconKind, int changed, int mode) {
      this.mode = mode;
      this.name = name;
      this.modifier = modifier;
      this.iconKind = iconKind;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int mode = this.mode;
      compose.runtime.AppComposer composer = (compose.runtime.AppComposer) composerArg;
      // The argument is cast to Integer, so a non-Integer value throws ClassCastException.
      changedArg = (Integer) changedArg;
      switch (mode) {
          case 0 -> {
              // FolderTitle receives the flags that updateChangedFlags builds from 1.
              int flags = compose.runtime.ComposeRuntime.updateChangedFlags(1);
              AppMenuKt.FolderTitle(name, modifier, iconKind, composer, flags);
          }
          default -> {
              int flags = compose.runtime.ComposeRuntime.updateChangedFlags(1);
              AppMenuKt.FolderTitle(name, modifier, iconKind, composer, flags);
          }
      }

      return kotlin.Unit.INSTANCE;
   }
}
