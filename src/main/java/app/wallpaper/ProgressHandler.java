package app.wallpaper;

import aerial.guard.ViewModelState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Captures HomeContent's arguments so it can be run again with just a composer.
 */
public final class ProgressHandler implements Function2 {
   public final ViewModelState controller;
   public final Function2 action;
   public final Function1 onA;
   public final Function1 onB;
   public final Function1 onC;
   public final Function0 guard;

   public ProgressHandler(ViewModelState controller, Function2 action, Function1 onA, Function1 onB, Function1 onC, Function0 guard, int changed) {
      this.controller = controller;
      this.action = action;
      this.onA = onA;
      this.onB = onB;
      this.onC = onC;
      this.guard = guard;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      A.v_2 composer = (A.v_2) composerArg;
      changedArg = (Integer) changedArg;
      // Flags are always A.b_2.B(1). changedArg is only cast, so a non-Integer throws
      // ClassCastException.
      int flags = A.b_2.B(1);
      HomeScreenKt.HomeContent(controller, action, onA, onB, onC, guard, composer, flags);
      return T2.o_2.a;
   }
}
