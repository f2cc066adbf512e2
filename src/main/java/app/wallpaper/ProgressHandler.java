package app.wallpaper;

import aerial.guard.ViewModelState;

/**
 * Captures HomeContent's arguments so it can be run again with just a composer.
 */
public final class ProgressHandler implements i3.e_2 {
   public final ViewModelState controller;
   public final i3.e_2 action;
   public final i3.c_2 onA;
   public final i3.c_2 onB;
   public final i3.c_2 onC;
   public final i3.a_2 guard;

   public ProgressHandler(ViewModelState controller, i3.e_2 action, i3.c_2 onA, i3.c_2 onB, i3.c_2 onC, i3.a_2 guard, int changed) {
      this.controller = controller;
      this.action = action;
      this.onA = onA;
      this.onB = onB;
      this.onC = onC;
      this.guard = guard;
   }

   @Override
   public final Object f(Object composerArg, Object changedArg) {
      A.v_2 composer = (A.v_2) composerArg;
      changedArg = (Integer) changedArg;
      // Flags are always A.b_2.B(1). changedArg is only cast, so a non-Integer throws
      // ClassCastException.
      int flags = A.b_2.B(1);
      HomeScreenKt.HomeContent(controller, action, onA, onB, onC, guard, composer, flags);
      return T2.o_2.a;
   }
}
