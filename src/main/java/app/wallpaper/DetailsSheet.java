package app.wallpaper;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.ImageBitmap;
import kotlin.jvm.functions.Function0;

/** The frost helpers of ClockWidgetKt under the name PlaceholderBitmapTask and SettledCondition use. */
public final class DetailsSheet {
    public static final int darkPlaceholderColor = ClockWidgetKt.darkPlaceholderColor;
    public static final int lightPlaceholderColor = ClockWidgetKt.lightPlaceholderColor;
    public static final float spacingXLarge = ClockWidgetKt.spacingXLarge;

    private DetailsSheet() {
    }

    public static ImageBitmap cropBitmap(ImageBitmap image, long size, Rect bounds, float radius, float edge, boolean outline) {
        return ClockWidgetKt.cropBitmap(image, size, bounds, radius, edge, outline);
    }

    public static float fadeLevel(Function0 position, float start, Function0 span) {
        return ClockWidgetKt.computeFade(position, start, span);
    }

    public static boolean isFrostSettled(ImageBitmap source, Function0 ready, Function0 replaced) {
        return ClockWidgetKt.shouldShowFrost(source, ready, replaced);
    }
}
