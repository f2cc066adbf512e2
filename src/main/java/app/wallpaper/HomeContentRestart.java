/*
 * Lets Compose rerun HomeContent: HomeContent hands an instance to its restart scope's
 * updateScope, and when that scope is invalidated the runtime invokes it with a composer, which
 * replays the stored view model and callbacks into HomeContent.
 */
package app.wallpaper;

import aerial.guard.ViewModelState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Captures HomeContent's arguments so it can be run again with just a composer.
 */
public final class HomeContentRestart implements Function2 {
   public final ViewModelState vm;
   public final Function2 openApp;
   public final Function1 openIntent;
   public final Function1 openMenu;
   public final Function1 startScreensaver;
   public final Function0 onBack;

   public HomeContentRestart(ViewModelState vm, Function2 openApp, Function1 openIntent, Function1 openMenu, Function1 startScreensaver, Function0 onBack, int changed) {
      this.vm = vm;
      this.openApp = openApp;
      this.openIntent = openIntent;
      this.openMenu = openMenu;
      this.startScreensaver = startScreensaver;
      this.onBack = onBack;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // The composer argument must be an AppComposer, since HomeContent takes that type; any other
      // object throws ClassCastException here.
      compose.runtime.AppComposer composer = (compose.runtime.AppComposer) composerArg;
      changedArg = (Integer) changedArg;
      // Flags are always compose.runtime.ComposeRuntime.updateChangedFlags(1). changedArg is only cast, so a non-Integer throws
      // ClassCastException.
      int flags = compose.runtime.ComposeRuntime.updateChangedFlags(1);
      // Arguments go in HomeContent's own parameter order, so adding a parameter there means
      // adding a field and a constructor argument here too.
      HomeScreenKt.HomeContent(vm, openApp, openIntent, openMenu, startScreensaver, onBack, composer, flags);
      return kotlin.Unit.INSTANCE;
   }
}
