/*
 * Acts as a one-argument Kotlin function with two behaviours chosen by mode. Mode 0 draws a
 * background layer and then a dim layer onto a Compose Canvas DrawScope. Mode 1 reacts to a
 * Boolean event for a list of items. The five Object slots are cast back to concrete types inside
 * invoke according to mode, so the slots must be filled the way that branch reads them. The typed
 * constructor always sets mode 0, and the generic one accepts any mode.
 */
package app.wallpaper;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.HashMap;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class CanvasDrawer implements Function1 {
   public final Object first;
   public final Object second;
   public final Object third;
   public final int mode;
   public final Object fourth;
   public final Object fifth;

   /**
    * Stores dimAlpha in third and the two images in fourth and fifth. This is the slot layout the
    * mode 0 branch reads back, not the parameter order.
    */
   public CanvasDrawer(Function0 alpha, Function0 progress, ImageBitmap image, ImageBitmap previousImage, Function0 dimAlpha) {
      this.mode = 0;
      this.first = alpha;
      this.second = progress;
      this.fourth = image;
      this.fifth = previousImage;
      this.third = dimAlpha;
   }

   public CanvasDrawer(Object first, Object second, Object third, Object fourth, Object fifth, int mode) {
      this.mode = mode;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
   }

   @Override
   public final Object invoke(Object arg) {
      switch (this.mode) {
         case 0 -> {
            Function0 alpha = (Function0) this.first;
            Function0 progress = (Function0) this.second;
            ImageBitmap image = (ImageBitmap) this.fourth;
            ImageBitmap previousImage = (ImageBitmap) this.fifth;
            Function0 dimAlpha = (Function0) this.third;
            DrawScope drawScope = (DrawScope) arg;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
            float alphaValue = ((Number) alpha.invoke()).floatValue();
            // Below 0.01 the whole image layer is skipped. The dim overlay further down is still
            // tested and drawn on its own.
            if (alphaValue >= 0.01F) {
               // Canvas size rounded to whole pixels, packed as width and height
               long size = (long) kotlin.math.MathKt.roundToInt(Float.intBitsToFloat((int) (drawscope.DrawScopes.packedSize(drawScope) >> 32))) << 32
                       | kotlin.math.MathKt.roundToInt(Float.intBitsToFloat((int) (drawscope.DrawScopes.packedSize(drawScope) & 0xffffffffL))) & 0xffffffffL;
               float progressValue = ((Number) progress.invoke()).floatValue();
               // With no current image, a black rectangle at 55 percent of alpha is drawn instead;
               // alpha 1 gives 0.55.
               if (image == null) {
                  compose.runtime.ComposeHelpers.drawRect(drawScope, graphics.BoxedColor.Black, 0L, alphaValue * 0.55F, 118);
               } else if (previousImage != null && progressValue < 1.0F) {
                  // Cross-fades from the previous image while the transition runs
                  compose.runtime.ComposeHelpers.drawImage(drawScope, previousImage, 0L, 0L, 0L, size, alphaValue, null, 1, 462);
                  // With alpha 0.8 and progress 0.25, the previous image is drawn at 0.8 and the
                  // new one at 0.2 over it. Once progress reaches 1, or there is no previous
                  // image, only the new image is drawn.
                  compose.runtime.ComposeHelpers.drawImage(drawScope, image, 0L, 0L, 0L, size, progressValue * alphaValue, null, 1, 462);
               } else {
                  compose.runtime.ComposeHelpers.drawImage(drawScope, image, 0L, 0L, 0L, size, alphaValue, null, 1, 462);
               }
            }

            // Drawn after the image layer so it darkens whatever was drawn; dim 1 gives black at
            // 0.45.
            float dimValue = ((Number) dimAlpha.invoke()).floatValue();
            if (dimValue >= 0.01F) {
               compose.runtime.ComposeHelpers.drawRect(drawScope, graphics.BoxedColor.Black, 0L, dimValue * 0.45F, 118);
            }

            return kotlin.Unit.INSTANCE;
         }
         case 1 -> {
            List items = (List) this.first;
            MutableState visible = (MutableState) this.second;
            State selected = (MutableState) this.third;
            HashMap tags = (HashMap) this.fourth;
            MutableState pending = (MutableState) this.fifth;
            // Only true acts: it sets visible to false, then opens the first item when selected is
            // null, or sets pending when a selection exists. With an empty list and no selection,
            // only visible changes. False changes nothing, and a null argument throws on unboxing.
            if ((Boolean) arg) {
               visible.setValue(Boolean.FALSE);
               if ((String) selected.getValue() == null) {
                  if (!items.isEmpty()) {
                     HomeScreenKt.openItem(items, tags, 0);
                  }
               } else {
                  pending.setValue(Boolean.TRUE);
               }
            }

            return kotlin.Unit.INSTANCE;
         }
         default -> {
            // Only modes 0 and 1 are the app's (a library scrolling lambda shares this class; no app code makes it).
            throw new IllegalArgumentException("CanvasDrawer mode " + this.mode);
         }
      }
   }
}
