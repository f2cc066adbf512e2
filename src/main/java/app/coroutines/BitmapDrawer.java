/*
 * Draws a cached bitmap mask in a Compose draw scope, tinted by a color filter. The kind field
 * picks the behaviour. Kind 0 draws the node's content first and then the bitmap over it. Kind 1
 * draws only the bitmap, inside a draw-behind block. Any other kind reads a color from a callback
 * on each draw and skips the bitmap when that color is fully transparent. When the image is null,
 * the callback draws nothing of its own.
 */
package app.coroutines;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class BitmapDrawer implements Function1 {
    public final int height;
    public final ImageBitmap image;
    public final int width;
    public final int kind;
    /**
     * Holds a ColorFilter when kind is 0 or 1 and a Function0 yielding a boxed color otherwise;
     * invoke casts by kind, so a mismatched pair throws ClassCastException.
     */
    public final Object colorSource;

    public BitmapDrawer(ImageBitmap bitmapHolder, int width, int height, ColorFilter colorValue, int kind) {
        this.kind = kind;
        this.image = bitmapHolder;
        this.width = width;
        this.height = height;
        this.colorSource = colorValue;
    }

    /**
     * Always kind 2, so the color comes from the callback on each draw and the same bitmap can be
     * drawn in changing colors.
     */
    public BitmapDrawer(Function0 callback, ImageBitmap bitmapHolder, int width, int height) {
        this.kind = 2;
        this.colorSource = callback;
        this.image = bitmapHolder;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ColorFilter colorValue = (ColorFilter) this.colorSource;
                ContentDrawScope drawScope = (ContentDrawScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawScope, "$this$onDrawWithContent");
                // Content is drawn before the bitmap so the mask lands on top of it.
                drawScope.drawContent();
                ImageBitmap bitmapHolder = this.image;
                // Callers in this package pass null when the measured size is zero or the color is
                // transparent, and then only the content is drawn.
                if (bitmapHolder != null) {
                    // the size is packed as (width << 32) | height
                    compose.runtime.ComposeHelpers.drawImage(drawScope, bitmapHolder, 0L, 0L, 0L, ((long) this.width << 32) | (this.height & 4294967295L), 0.0f, colorValue, 0, 878);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                ColorFilter colorValue2 = (ColorFilter) this.colorSource;
                DrawScope drawBehindScope = (DrawScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawBehindScope, "$this$onDrawBehind");
                ImageBitmap bitmapHolder2 = this.image;
                if (bitmapHolder2 != null) {
                    // Same size packing as the content case: width 120 and height 40 give (120L <<
                    // 32) | 40.
                    compose.runtime.ComposeHelpers.drawImage(drawBehindScope, bitmapHolder2, 0L, 0L, 0L, ((long) this.width << 32) | (this.height & 4294967295L), 0.0f, colorValue2, 0, 878);
                }
                return kotlin.Unit.INSTANCE;
            default:
                Function0 callback = (Function0) this.colorSource;
                DrawScope drawBehindScope2 = (DrawScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawBehindScope2, "$this$onDrawBehind");
                long color = ((graphics.BoxedColor) callback.invoke()).packed;
                ImageBitmap bitmapHolder3 = this.image;
                // Alpha is tested here because the callback's color may differ between frames; a
                // zero alpha skips the draw entirely.
                if (bitmapHolder3 != null && graphics.BoxedColor.alpha(color) > 0.0f) {
                    compose.runtime.ComposeHelpers.drawImage(drawBehindScope2, bitmapHolder3, 0L, 0L, 0L, ((long) this.width << 32) | (this.height & 4294967295L), 0.0f, graphics.TintFilter.tint(color), 0, 878);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
