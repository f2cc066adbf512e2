/*
 * Resets the screen held by a ViewModelState to a new EmptyState. Mode 0 first clears the pin
 * through FeatureFlags.setPin(null, false) and turns kids mode off; every other mode only replaces
 * the screen.
 */
package app.wallpaper;

import aerial.guard.EmptyState;
import aerial.guard.ViewModelState;
import settings.FeatureFlags;
import prefs.KidsMode;
import kotlin.jvm.functions.Function0;

public final class ResetAction implements Function0 {
   public final int mode;
   public final ViewModelState controller;

   public ResetAction(ViewModelState controller, int mode) {
      this.mode = mode;
      this.controller = controller;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
         case 0 -> {
            FeatureFlags.setPin(null, false);
            KidsMode.setEnabled(false);
            EmptyState emptyState = new EmptyState();
            this.controller.screen.setValue(emptyState);
         }
         default -> {
            EmptyState emptyState = new EmptyState();
            this.controller.screen.setValue(emptyState);
         }
      }

      return kotlin.Unit.INSTANCE;
   }
}
