/*
 * Computes, once in the constructor, the Dp geometry of a grid from the container width and
 * height, the column count and six layout flags. Each result is kept in a final field. Cell width,
 * 16:9 cell height, row pitch, content top and bottom, and scroll limits are derived in a fixed
 * order, each from earlier results. computeCellX and cellPosition then read those fields to give a
 * row's clamped offset and a cell's x and y.
 */
package app.wallpaper;

import kotlin.Pair;

public final class GridMetrics {
   public final float containerHeight;
   public final int columns;
   public final float paddingStart;
   public final float contentTop;
   public final float contentBottom;
   public final float cellWidth;
   public final float spacing;
   public final float itemWidth;
   public final int rowCount;
   public final float rowHeight;
   public final float itemStep;
   public final float rowOffset;
   public final float rowGap;
   public final float startOffset;
   public final float maxOffset;
   public final float scrollOffset;

   public GridMetrics(float width, float height, int columns, boolean singleRow, boolean hasRowOffset, boolean compactTop, boolean hasClock, boolean hasShelf, boolean largeShelf) {
      this.columns = columns;
      this.paddingStart = HomeScreenKt.topSpacing;
      // Gap between columns depends on the column count
      this.itemWidth = columns != 4 ? columns != 6 ? (float) 28 : (float) 24 : 34;
      int defaultRowCount = 2;
      float two = 2;
      // Example: width 960, a start padding of 48 and 4 columns give (960 − 96 − 3 × 34) / 4 =
      // 190.5. From that, spacing is about 107.2, rowHeight 157.2 and itemStep 224.5. A column
      // count of 0 yields infinity here rather than an exception.
      this.cellWidth = (width - this.paddingStart * two - this.itemWidth * (columns - 1)) / columns;
      // 16:9 height of a cell
      this.spacing = 9.0F * this.cellWidth / 16.0F;
      this.itemStep = this.cellWidth + this.itemWidth;
      this.rowHeight = 50 + this.spacing;
      float offset;
      if (hasRowOffset) {
         offset = HomeScreenKt.smallGap;
      } else {
         offset = 0;
      }

      this.rowOffset = offset;
      // Two rows with a clock and no row offset sit closer: itemPadding plus cell height instead
      // of a full rowHeight.
      this.rowGap = hasClock && !hasRowOffset ? HomeScreenKt.itemPadding + this.spacing : this.rowHeight;
      float available = height - (hasClock ? HomeScreenKt.tinyPadding + ClockWidgetKt.spacingMedium + this.rowOffset : HomeScreenKt.bottomPadding) - this.rowGap - this.spacing;
      float start;
      // With largeShelf, both bounds equal largeSize, so start is always largeSize. Otherwise free
      // is clamped into smallPadding..largeSize, and the check below throws if smallPadding
      // exceeds largeSize.
      if (!singleRow && hasShelf) {
         float free = available - (hasClock ? ClockWidgetKt.spacingMedium : 0) - HomeScreenKt.xLargeSize;
         units.BoxedDp value = new units.BoxedDp(free);
         float minimum = largeShelf ? HomeScreenKt.largeSize : HomeScreenKt.smallPadding;
         units.BoxedDp min = new units.BoxedDp(minimum);
         float maximum = HomeScreenKt.largeSize;
         units.BoxedDp max = new units.BoxedDp(maximum);
         if (min.compareTo(max) > 0) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
         }

         if (value.compareTo(min) < 0) {
            value = min;
         } else if (value.compareTo(max) > 0) {
            value = max;
         }

         start = value.h;
      } else {
         start = HomeScreenKt.largeSize;
      }

      this.startOffset = start;
      float shelfHeight = hasShelf ? this.startOffset + HomeScreenKt.xLargeSize + (hasClock ? ClockWidgetKt.spacingMedium : 0) : 0;
      float top;
      // Multi-row top is the larger of available and shelfHeight, so scrollOffset below is never
      // negative. It is positive only when the shelf needs more room than available.
      if (!singleRow) {
         top = ((units.BoxedDp) util.StdlibAndUiCalls.maxOf(new units.BoxedDp(available), new units.BoxedDp(shelfHeight))).h;
      } else {
         float base;
         float inset;
         float end;
         if (compactTop) {
            base = height - this.rowHeight;
            inset = 12;
            end = base - inset;
         } else if (!hasClock) {
            end = height - this.spacing;
            offset = 70;
         } else {
            base = height - this.spacing;
            inset = HomeScreenKt.tinyPadding + ClockWidgetKt.spacingMedium;
            end = base - inset;
         }

         top = end - offset;
      }

      this.contentTop = top;
      // Example: height 540 gives 199.8, which is used unless shelfPadding plus rowHeight is
      // larger.
      units.BoxedDp proportional = new units.BoxedDp(0.37F * height);
      float minimumBottom = HomeScreenKt.shelfPadding + this.rowHeight;
      this.contentBottom = ((units.BoxedDp) util.StdlibAndUiCalls.maxOf(proportional, new units.BoxedDp(minimumBottom))).h;
      this.containerHeight = height;
      units.BoxedDp range = new units.BoxedDp(this.contentTop - this.contentBottom);
      units.BoxedDp halfRow = new units.BoxedDp(this.rowHeight / two);
      // maxOffset never drops below half a row, even when contentBottom lies above contentTop.
      this.maxOffset = (range.compareTo(halfRow) < 0 ? halfRow : range).h;
      this.scrollOffset = singleRow ? 0 : this.contentTop - available;
      this.rowCount = singleRow ? 1 : defaultRowCount;
   }

   public final float getStartOffset() {
      return this.startOffset;
   }

   public final float getMaxOffset() {
      return this.maxOffset;
   }

   public final float getRowOffset() {
      return this.rowOffset;
   }

   public final float getItemWidth() {
      return this.itemWidth;
   }

   public final float getItemStep() {
      return this.itemStep;
   }

   public final float getScrollOffset() {
      return this.scrollOffset;
   }

   public final float getRowGap() {
      return this.rowGap;
   }

   /**
    * Gives row 0 and negative rows 0. Otherwise it returns the row's scroll offset, capped so the
    * last row ends 36 above the container bottom, and never capped below the first row's offset.
    * Example: rowHeight 150, top 300, bottom 200, height 540, 3 rows: row 2 wants 400, the cap is
    * max(246, 250) = 250, so it returns 250.
    */
   public final float computeCellX(int row, int rowTotal) {
      if (row <= 0) {
         return 0;
      }

      float rowHeight = this.rowHeight;
      float contentTop = this.contentTop;
      float contentBottom = this.contentBottom;
      float bottomLimit = rowTotal * rowHeight + contentTop + 36 - this.containerHeight;
      units.BoxedDp offset = new units.BoxedDp(row * rowHeight + contentTop - contentBottom);
      units.BoxedDp limit = (units.BoxedDp) util.StdlibAndUiCalls.maxOf(new units.BoxedDp(bottomLimit), new units.BoxedDp(contentTop + rowHeight - contentBottom));
      return (offset.compareTo(limit) > 0 ? limit : offset).h;
   }

   /**
    * columns must be non-zero, because the int division throws ArithmeticException otherwise.
    * Example with 4 columns: index 5 is row 1, column 1, so x = itemStep + paddingStart. A
    * negative index gives row 0 and a negative column.
    */
   public final Pair cellPosition(int index, boolean shifted) {
      int columns = this.columns;
      int row = index / columns;
      float contentTop = this.contentTop;
      // A shifted second row of a multi-row grid is placed rowGap below the top. Every other row
      // after the first uses rowHeight steps plus rowOffset when shifted.
      float y = row == 1 && shifted && this.rowCount > 1 ? contentTop + this.rowGap : this.rowHeight * row + contentTop + (row > 0 && shifted ? this.rowOffset : 0);
      float column = index % columns;
      float x = this.itemStep * column + this.paddingStart;
      units.BoxedDp left = new units.BoxedDp(x);
      units.BoxedDp topValue = new units.BoxedDp(y);
      return new Pair(left, topValue);
   }
}
