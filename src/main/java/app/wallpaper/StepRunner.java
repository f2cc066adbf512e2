package app.wallpaper;

import java.util.ArrayList;

import app.aerial2.AppInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.geometry.Rect;

/**
 * Captures the arguments for AppActionMenu, so the menu can be run again with only a composer and
 * change flags.
 */
public final class StepRunner implements Function2 {
   public final ArrayList actionA;
   public final boolean actionB;
   public final Function1 actionC;
   public final int mode;
   public final AppInfo actionD;
   public final Rect actionE;
   public final Function1 actionG;
   public final Function1 actionH;
   public final Function1 actionI;
   public final Function1 actionJ;
   public final Function1 actionK;
   public final Function1 actionL;
   public final Function2 actionM;
   public final Function2 actionN;
   public final Function1 actionO;
   public final Function2 actionP;
   public final Function1 actionQ;
   public final Function0 actionS;

   /**
    * Parameter order matches AppActionMenu's argument order even though the field names do not.
    * Keep the constructor and the call in step.
    */
   public StepRunner(AppInfo app, Rect binding, boolean flag, ArrayList list, Function1 first, Function1 second, Function1 third, Function1 fourth, Function1 fifth, Function1 sixth, Function1 seventh, Function2 pairFirst, Function2 pairSecond, Function1 eighth, Function2 pairThird, Function1 ninth, Function0 action, int changed, int mode) {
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
   public final Object invoke(Object composerArg, Object changedArg) {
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
