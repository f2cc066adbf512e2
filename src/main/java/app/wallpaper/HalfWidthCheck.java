/*
 * Reports, on each invoke, whether the Animatable's current value is strictly above half of
 * threshold, as a boxed Boolean.
 */
package app.wallpaper;

import kotlin.jvm.functions.Function0;

public final class HalfWidthCheck implements Function0 {
   public final androidx.compose.animation.core.Animatable progress;
   public final float threshold;

   public HalfWidthCheck(androidx.compose.animation.core.Animatable progress, float threshold) {
      this.progress = progress;
      this.threshold = threshold;
   }

   @Override
   public final Object invoke() {
      Number value = (Number) this.progress.getValue();
      // With threshold 200, a value of 100 gives false and 100.5 gives true.
      return value.floatValue() > this.threshold / 2;
   }
}
