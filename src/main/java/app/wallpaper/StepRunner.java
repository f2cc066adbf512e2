package app.wallpaper;

import java.util.ArrayList;

import app.aerial2.AppInfo;

/**
 * Captures the arguments for AppActionMenu, so the menu can be run again with only a composer and
 * change flags.
 */
public final class StepRunner implements i3.e_2 {
   public final ArrayList actionA;
   public final boolean actionB;
   public final i3.c_2 actionC;
   public final int mode;
   public final AppInfo actionD;
   public final S.c_2 actionE;
   public final i3.c_2 actionG;
   public final i3.c_2 actionH;
   public final i3.c_2 actionI;
   public final i3.c_2 actionJ;
   public final i3.c_2 actionK;
   public final i3.c_2 actionL;
   public final i3.e_2 actionM;
   public final i3.e_2 actionN;
   public final i3.c_2 actionO;
   public final i3.e_2 actionP;
   public final i3.c_2 actionQ;
   public final i3.a_2 actionS;

   /**
    * Parameter order matches AppActionMenu's argument order even though the field names do not.
    * Keep the constructor and the call in step.
    */
   public StepRunner(AppInfo app, S.c_2 binding, boolean flag, ArrayList list, i3.c_2 first, i3.c_2 second, i3.c_2 third, i3.c_2 fourth, i3.c_2 fifth, i3.c_2 sixth, i3.c_2 seventh, i3.e_2 pairFirst, i3.e_2 pairSecond, i3.c_2 eighth, i3.e_2 pairThird, i3.c_2 ninth, i3.a_2 action, int changed, int mode) {
      this.mode = mode;
      this.actionD = app;
      this.actionE = binding;
      this.actionB = flag;
      this.actionA = list;
      this.actionC = first;
      this.actionG = second;
      this.actionH = third;
      this.actionI = fourth;
      this.actionJ = fifth;
      this.actionK = sixth;
      this.actionL = seventh;
      this.actionM = pairFirst;
      this.actionN = pairSecond;
      this.actionO = eighth;
      this.actionP = pairThird;
      this.actionQ = ninth;
      this.actionS = action;
   }

   @Override
   public final Object f(Object composerArg, Object changedArg) {
      int mode = this.mode;
      A.v_2 composer = (A.v_2) composerArg;
      // Every mode value reaches the same AppActionMenu call with the same arguments.
      switch (mode) {
          case 0 -> {
              changedArg = (Integer) changedArg;
              // Flags always come from A.b_2.B(1), whatever changedArg holds. The cast above only
              // requires changedArg to be an Integer.
              int flags = A.b_2.B(1);
              AppMenuKt.AppActionMenu(actionD, actionE, actionB, actionA, actionC, actionG, actionH, actionI, actionJ, actionK, actionL, actionM, actionN, actionO, actionP, actionQ, actionS, composer, flags);
          }
          default -> {
              changedArg = (Integer) changedArg;
              int flags = A.b_2.B(1);
              AppMenuKt.AppActionMenu(actionD, actionE, actionB, actionA, actionC, actionG, actionH, actionI, actionJ, actionK, actionL, actionM, actionN, actionO, actionP, actionQ, actionS, composer, flags);
          }
      }

      return T2.o_2.a;
   }
}
