package app.wallpaper;

import android.graphics.Matrix;
import android.graphics.Path;
import kotlin.jvm.functions.Function1;

/**
 * Mode 0 places a captured placeable at (start, end). Any other mode appends the selection path
 * for text offsets start to end to a captured path.
 */
public final class LayoutDrawer implements Function1 {
   public final int start;
   public final int end;
   public final int mode;
   public final Object target;

   public LayoutDrawer(Object target, int start, int end, int mode) {
      this.mode = mode;
      this.target = target;
      this.start = start;
      this.end = end;
   }

   @Override
   public final Object invoke(Object arg) {
      switch (this.mode) {
          case 0 -> {
              layout.MeasuredPlaceable placeable = (layout.MeasuredPlaceable) this.target;
              layout.LayoutPlacement placementScope = (layout.LayoutPlacement) arg;
              kotlin.jvm.internal.Intrinsics.checkNotNullParameter(placementScope, "$this$layout");
              layout.LayoutPlacement.place(placementScope, placeable, this.start, this.end);
          }
          /* Library internals built into this class; nothing in the program makes this kind.
          default -> {
              T.l_2 pathHolder = (T.l_2) this.target;
              u0.p_2 layoutResult = (u0.p_2) arg;
              u0.a_2 paragraph = layoutResult.a;
              // start and end are mapped through layoutResult.a before the range check.
              int startOffset = layoutResult.a(this.start);
              int endOffset = layoutResult.a(this.end);
              CharSequence text = paragraph.e;
              // The accepted range is 0 <= start <= end <= text length. Equal start and end is
              // allowed.
              if (startOffset < 0 || startOffset > endOffset || endOffset > text.length()) {
                  z0.a_2.a(compose.runtime.ComposeHelpers.messageBuilder("start(", startOffset, ") or end(", endOffset, ") is out of range [0..").append(text.length()).append("], or start > end!").toString());
              }

              Path path = new Path();
              v0.m_2 textLayout = paragraph.d;
              textLayout.e.getSelectionPath(startOffset, endOffset, path);
              int topPadding = textLayout.g;
              // Shifts the path down by the layout's top padding. This is skipped for an empty
              // path or zero padding.
              if (topPadding != 0 && !path.isEmpty()) {
                  path.offset(0.0F, topPadding);
              }

              float verticalOffset = layoutResult.f;
              // Packs (0, verticalOffset) into one long as x and y bits
              long translation = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(verticalOffset) & 0xffffffffL;
              Matrix matrix = new Matrix();
              // Unpacks the same long, so the translation applied is exactly (0, verticalOffset).
              matrix.setTranslate(Float.intBitsToFloat((int) (translation >> 32)), Float.intBitsToFloat((int) (translation & 0xffffffffL)));
              path.transform(matrix);
              Path destination = pathHolder.a;
              int zero = (int) 0L;
              // Appended at (0, 0) because the translation is already applied. Paths already in
              // the holder are kept.
              destination.addPath(path, Float.intBitsToFloat(zero), Float.intBitsToFloat(zero));
          }
          */
      }

      return kotlin.Unit.INSTANCE;
   }
}
