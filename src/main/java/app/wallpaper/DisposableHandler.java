package app.wallpaper;

import java.util.HashSet;

/**
 * Effect setup. It registers a ScreensaverPlayerListener on the owner and returns a
 * ScreensaverDisposable holding that same listener.
 */
public final class DisposableHandler implements i3.c_2 {
   public final o1.q_2 owner;
   public final HashSet keys;
   public final A.l0_2 stateA;
   public final A.r0_2 stateB;
   public final A.s0_2 stateC;
   public final i3.a_2 onDispose;
   public final boolean flag;

   public DisposableHandler(o1.q_2 owner, HashSet keys, A.l0_2 stateA, A.r0_2 stateB, A.s0_2 stateC, i3.a_2 onDispose, boolean flag) {
      this.owner = owner;
      this.keys = keys;
      this.stateA = stateA;
      this.stateB = stateB;
      this.stateC = stateC;
      this.onDispose = onDispose;
      this.flag = flag;
   }

   @Override
   public final Object a(Object arg) {
      // The argument must be an A.S_2, or the cast throws ClassCastException.
      j3.j_2.e((A.S_2) arg, "$this$DisposableEffect");
      o1.q_2 owner = this.owner;
      HashSet keys = this.keys;
      A.l0_2 stateA = this.stateA;
      A.r0_2 stateB = this.stateB;
      A.s0_2 stateC = this.stateC;
      i3.a_2 onDispose = this.onDispose;
      ScreensaverPlayerListener listener = new ScreensaverPlayerListener(owner, keys, stateA, stateB, stateC, onDispose);
      ((o1.E_2) owner).t.a(listener);
      return new ScreensaverDisposable(owner, listener, this.flag);
   }
}
