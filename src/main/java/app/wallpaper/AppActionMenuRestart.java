/*
 * Stores the seventeen arguments of AppMenuKt.AppActionMenu, plus a mode, so the menu can run
 * again with only a composer and a change value. The constructor copies each argument into a
 * public final field, and invoke reads them back in the constructor's order, followed by the
 * composer and flags. The composer must be an AppComposer and the change value an Integer, or the
 * casts throw ClassCastException.
 */
package app.wallpaper;

import java.util.ArrayList;

import app.aerial.AppInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.geometry.Rect;

/**
 * Captures the arguments for AppActionMenu, so the menu can be run again with only a composer and
 * change flags.
 */
public final class AppActionMenuRestart implements Function2 {
   /**
    * Fields are declared in a different order from the constructor's parameters; only the argument
    * list in invoke decides which value reaches which parameter of AppActionMenu.
    */
   public final ArrayList folders;
   public final boolean showSecondary;
   public final Function1 onMove;
   public final int mode;
   public final AppInfo appInfo;
   public final Rect itemBinding;
   public final Function1 onHide;
   public final Function1 onInfo;
   public final Function1 onUninstall;
   public final Function1 onUnpin;
   public final Function1 onResetIcon;
   public final Function1 onBootTarget;
   public final Function2 onSourceDevice;
   public final Function2 onToFolder;
   public final Function1 onOutOfFolder;
   public final Function2 onRenameFolder;
   public final Function1 onUngroup;
   public final Function0 onDismiss;

   /**
    * Parameter order matches AppActionMenu's argument order. Keep the constructor and the call in
    * step.
    */
   public AppActionMenuRestart(AppInfo appInfo, Rect itemBinding, boolean showSecondary, ArrayList folders, Function1 onMove, Function1 onHide, Function1 onInfo, Function1 onUninstall, Function1 onUnpin, Function1 onResetIcon, Function1 onBootTarget, Function2 onSourceDevice, Function2 onToFolder, Function1 onOutOfFolder, Function2 onRenameFolder, Function1 onUngroup, Function0 onDismiss, int changed, int mode) {
      // The changed constructor argument gets no field; mode is assigned first and later picks the
      // switch branch in invoke.
      this.mode = mode;
      this.appInfo = appInfo;
      this.itemBinding = itemBinding;
      this.showSecondary = showSecondary;
      this.folders = folders;
      this.onMove = onMove;
      this.onHide = onHide;
      this.onInfo = onInfo;
      this.onUninstall = onUninstall;
      this.onUnpin = onUnpin;
      this.onResetIcon = onResetIcon;
      this.onBootTarget = onBootTarget;
      this.onSourceDevice = onSourceDevice;
      this.onToFolder = onToFolder;
      this.onOutOfFolder = onOutOfFolder;
      this.onRenameFolder = onRenameFolder;
      this.onUngroup = onUngroup;
      this.onDismiss = onDismiss;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int mode = this.mode;
      compose.runtime.AppComposer composer = (compose.runtime.AppComposer) composerArg;
      // Every mode value reaches the same AppActionMenu call with the same arguments.
      switch (mode) {
          case 0 -> {
              changedArg = (Integer) changedArg;
              // Flags always come from compose.runtime.ComposeRuntime.updateChangedFlags(1), whatever changedArg holds. The cast above only
              // requires changedArg to be an Integer.
              int flags = compose.runtime.ComposeRuntime.updateChangedFlags(1);
              // Nine of these arguments are Function1 and three are Function2, so two swapped
              // callbacks of the same type would still compile; the order must follow
              // AppActionMenu's parameter list exactly.
              AppMenuKt.AppActionMenu(appInfo, itemBinding, showSecondary, folders, onMove, onHide, onInfo, onUninstall, onUnpin, onResetIcon, onBootTarget, onSourceDevice, onToFolder, onOutOfFolder, onRenameFolder, onUngroup, onDismiss, composer, flags);
          }
          default -> {
              changedArg = (Integer) changedArg;
              int flags = compose.runtime.ComposeRuntime.updateChangedFlags(1);
              AppMenuKt.AppActionMenu(appInfo, itemBinding, showSecondary, folders, onMove, onHide, onInfo, onUninstall, onUnpin, onResetIcon, onBootTarget, onSourceDevice, onToFolder, onOutOfFolder, onRenameFolder, onUngroup, onDismiss, composer, flags);
          }
      }

      // Function2 needs an Object result, so the Kotlin Unit singleton is returned.
      return kotlin.Unit.INSTANCE;
   }
}
