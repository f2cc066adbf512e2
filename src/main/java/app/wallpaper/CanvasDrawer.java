package app.wallpaper;

import java.util.HashMap;
import java.util.List;

/**
 * The Object fields are cast per mode, so a constructor call with mismatched types fails only when
 * a runs.
 */
public final class CanvasDrawer implements i3.c_2 {
   public final Object first;
   public final Object second;
   public final Object third;
   public final int mode;
   public final Object fourth;
   public final Object fifth;

   /**
    * Mode 0 constructor. dimAlpha is stored in third and the two images in fourth and fifth.
    */
   public CanvasDrawer(i3.a_2 alpha, i3.a_2 progress, T.h_2 image, T.h_2 previousImage, i3.a_2 dimAlpha) {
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
   public final Object a(Object arg) {
      switch (this.mode) {
         case 0 -> {
            i3.a_2 alpha = (i3.a_2) this.first;
            i3.a_2 progress = (i3.a_2) this.second;
            T.h_2 image = (T.h_2) this.fourth;
            T.h_2 previousImage = (T.h_2) this.fifth;
            i3.a_2 dimAlpha = (i3.a_2) this.third;
            V.d_2 drawScope = (V.d_2) arg;
            j3.j_2.e(drawScope, "$this$Canvas");
            float alphaValue = ((Number) alpha.b()).floatValue();
            // Alpha below 0.01 skips the image layer, but the dim layer below is still checked.
            if (alphaValue >= 0.01F) {
               // Canvas size rounded to whole pixels, packed as width and height
               long size = (long) l3.a_2.T(Float.intBitsToFloat((int) (drawScope.b() >> 32))) << 32
                       | l3.a_2.T(Float.intBitsToFloat((int) (drawScope.b() & 0xffffffffL))) & 0xffffffffL;
               float progressValue = ((Number) progress.b()).floatValue();
               if (image == null) {
                  // With no image, a fill at 55% of alphaValue is drawn. Alpha 0.8 gives 0.44.
                  A.k_2.r(drawScope, T.t_2.b, 0L, alphaValue * 0.55F, 118);
               } else if (previousImage != null && progressValue < 1.0F) {
                  // Cross-fades from the previous image while the transition runs
                  A.k_2.m(drawScope, previousImage, 0L, 0L, 0L, size, alphaValue, null, 1, 462);
                  // The new image's alpha is scaled by progress. Progress 0.5 and alpha 1 draw it
                  // at 0.5 over the fully opaque previous image.
                  A.k_2.m(drawScope, image, 0L, 0L, 0L, size, progressValue * alphaValue, null, 1, 462);
               } else {
                  A.k_2.m(drawScope, image, 0L, 0L, 0L, size, alphaValue, null, 1, 462);
               }
            }

            float dimValue = ((Number) dimAlpha.b()).floatValue();
            if (dimValue >= 0.01F) {
               // The dim layer is drawn at 45% of dimValue, so dimValue 1 gives 0.45.
               A.k_2.r(drawScope, T.t_2.b, 0L, dimValue * 0.45F, 118);
            }

            return T2.o_2.a;
         }
         case 1 -> {
            List items = (List) this.first;
            A.l0_2 visible = (A.l0_2) this.second;
            A.m1_2 selected = (A.l0_2) this.third;
            HashMap tags = (HashMap) this.fourth;
            A.l0_2 pending = (A.l0_2) this.fifth;
            // Only true acts. False leaves all state unchanged, and null throws on unboxing.
            if ((Boolean) arg) {
               visible.setValue(Boolean.FALSE);
               // With nothing selected, the first item is opened, or nothing happens if the list
               // is empty. With a selection, it is only marked pending.
               if ((String) selected.getValue() == null) {
                  if (!items.isEmpty()) {
                     HomeScreenKt.openItem(items, tags, 0);
                  }
               } else {
                  pending.setValue(Boolean.TRUE);
               }
            }

            return T2.o_2.a;
         }
         default -> {
            m2.b_2 tracker = (m2.b_2) this.first;
            j3.s_2 current = (j3.s_2) this.second;
            j3.p_2 converted = (j3.p_2) this.third;
            o.q0_2 converter = (o.q0_2) this.fourth;
            j3.o_2 changed = (j3.o_2) this.fifth;
            // A null argument throws on unboxing.
            float target = (Float) arg;
            o.M_2 next = m2.b_2.f((v3.c_2) tracker.f);
            boolean result = true;
            if (next != null) {
               tracker.g(next);
               o.M_2 combined = ((o.M_2) current.i).a(next);
               current.i = combined;
               changed.h = !o.L_2.a((converted.h = converter.g(converter.e(combined.a))) - target);
            }

            // Returns false when the tracker yields nothing and true otherwise.
            return next == null ? false : result;
         }
      }
   }
}
