/*
 * Runs as the setup body of a Compose DisposableEffect for an ExoPlayer. Each invoke builds a
 * ScreensaverPlayerListener from the player, the key set, the three states and the onDispose
 * callback. It then registers that listener on the player and returns a ScreensaverDisposable
 * carrying the same player, that listener and the flag.
 */
package app.wallpaper;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import java.util.HashSet;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DisposableHandler implements Function1 {
   public final androidx.media3.exoplayer.ExoPlayer owner;
   public final HashSet keys;
   public final MutableState stateA;
   public final MutableFloatState stateB;
   public final MutableIntState stateC;
   public final Function0 onDispose;
   public final boolean flag;

   public DisposableHandler(androidx.media3.exoplayer.ExoPlayer owner, HashSet keys, MutableState stateA, MutableFloatState stateB, MutableIntState stateC, Function0 onDispose, boolean flag) {
      this.owner = owner;
      this.keys = keys;
      this.stateA = stateA;
      this.stateB = stateB;
      this.stateC = stateC;
      this.onDispose = onDispose;
      this.flag = flag;
   }

   @Override
   public final Object invoke(Object arg) {
      // The argument must be an DisposableEffectScope, or the cast throws ClassCastException.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter((DisposableEffectScope) arg, "$this$DisposableEffect");
      androidx.media3.exoplayer.ExoPlayer owner = this.owner;
      HashSet keys = this.keys;
      MutableState stateA = this.stateA;
      MutableFloatState stateB = this.stateB;
      MutableIntState stateC = this.stateC;
      Function0 onDispose = this.onDispose;
      ScreensaverPlayerListener listener = new ScreensaverPlayerListener(owner, keys, stateA, stateB, stateC, onDispose);
      // The listener is added before the disposable is built. Each invoke creates and registers a
      // new listener instance, and the disposable receives exactly that instance.
      owner.addListener(listener);
      return new ScreensaverDisposable(owner, listener, this.flag);
   }
}
