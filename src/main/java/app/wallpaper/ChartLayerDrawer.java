/*
 * One Function1 serves two drawing paths, chosen by kind at construction. Kind 0 expects a
 * DrawScope and paints an outlined rounded body, a small cap to its right and a fill proportional
 * to a progress value. Any other kind expects a GraphicsLayerScope and sets the transform origin,
 * scale, alpha and translation. The data field is cast according to kind, so a kind and data that
 * do not agree make invoke throw ClassCastException.
 */
package app.wallpaper;

import androidx.compose.runtime.State;

import settings.FeatureFlags;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;

/**
 * Kind 0 draws a body, a cap and a fill sized from ProgressState on a Canvas scope. Any other kind
 * sets graphicsLayer values from an State state.
 */
public final class ChartLayerDrawer implements Function1 {
    public final int kind;
    public final long color;
    public final long alpha;
    /**
     * data is cast on every call, so it must be a ProgressState for kind 0 and a State holding a
     * Number for other kinds.
     */
    public final Object data;

    public ChartLayerDrawer(long color, long alpha, Object data, int kind) {
        this.kind = kind;
        this.color = color;
        this.alpha = alpha;
        this.data = data;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        int kind = this.kind;
        Object unit = kotlin.Unit.INSTANCE;
        Object data = this.data;
        long color = this.color;
        switch (kind) {
            case 0:
                ProgressState progressState = (ProgressState) data;
                DrawScope drawBehindScope = (DrawScope) scopeArg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawBehindScope, "$this$Canvas");
                // px is the 1.2 dp stroke width. It is also added to the fill inset below, so the
                // fill sits inside the stroke.
                float px = drawscope.DrawScopes.toPx(drawBehindScope, 1.2f);
                // The body is 2.5 dp narrower than the canvas, which leaves room on the right for
                // the cap drawn after it.
                float width = Float.intBitsToFloat((int) (drawscope.DrawScopes.packedSize(drawBehindScope) >> 32)) - drawscope.DrawScopes.toPx(drawBehindScope, 2.5f);
                float height = Float.intBitsToFloat((int) (drawscope.DrawScopes.packedSize(drawBehindScope) & 4294967295L));
                // two floats packed into one long: x in the high 32 bits, y in the low 32 bits
                long Size = ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 4294967295L);
                long strokeColor = graphics.BoxedColor.withAlpha(0.55f, color);
                float px2 = drawscope.DrawScopes.toPx(drawBehindScope, 3);
                // The body uses the color at 55% alpha and a 3 dp corner radius on both axes.
                // Because it is drawn with a stroke style, only its border appears.
                compose.runtime.ComposeHelpers.drawRoundRect(drawBehindScope, strokeColor, 0L, Size, ((long) Float.floatToRawIntBits(px2) << 32) | (Float.floatToRawIntBits(px2) & 4294967295L), drawscope.Strokes.stroke(px), 226);
                long capColor = graphics.BoxedColor.withAlpha(0.55f, color);
                // The cap starts 0.8 dp past the body's right edge. Vertically it starts at 32% of
                // the canvas height and is 36% tall, so it is centred; a 100 px tall canvas gives
                // a cap from y 32 to y 68.
                float capX = drawscope.DrawScopes.toPx(drawBehindScope, 0.8f) + Float.intBitsToFloat((int) (Size >> 32));
                float capY = Float.intBitsToFloat((int) (drawscope.DrawScopes.packedSize(drawBehindScope) & 4294967295L)) * 0.32f;
                long Offset = ((long) Float.floatToRawIntBits(capX) << 32) | (Float.floatToRawIntBits(capY) & 4294967295L);
                float capWidth = drawscope.DrawScopes.toPx(drawBehindScope, 1.7f);
                float capHeight = Float.intBitsToFloat((int) (drawscope.DrawScopes.packedSize(drawBehindScope) & 4294967295L)) * 0.36f;
                long capSize = ((long) Float.floatToRawIntBits(capWidth) << 32) | (Float.floatToRawIntBits(capHeight) & 4294967295L);
                float capCorner = drawscope.DrawScopes.toPx(drawBehindScope, 1);
                compose.runtime.ComposeHelpers.drawRoundRect(drawBehindScope, capColor, Offset, capSize, ((long) Float.floatToRawIntBits(capCorner) << 32) | (Float.floatToRawIntBits(capCorner) & 4294967295L), null, 240);
                // The inset is 1 dp plus the stroke width and is applied on every side. The fill
                // therefore starts at (inset, inset), and its height is the body height minus
                // twice the inset.
                float inset = drawscope.DrawScopes.toPx(drawBehindScope, 1) + px;
                long Offset2 = ((long) Float.floatToRawIntBits(inset) << 32) | (Float.floatToRawIntBits(inset) & 4294967295L);
                // The fill width is the inner width times compose.FoundationCalls.coerceIn(value, 0, 100) / 100. For
                // example, an inner width of 80 and a result of 25 give 20.
                float fillWidth = (Float.intBitsToFloat((int) (Size >> 32)) - 2 * inset) * compose.FoundationCalls.coerceIn(progressState.value, 0, 100) / 100.0f;
                float fillHeight = Float.intBitsToFloat((int) (Size & 4294967295L)) - 2 * inset;
                long fillSize = ((long) Float.floatToRawIntBits(fillWidth) << 32) | (Float.floatToRawIntBits(fillHeight) & 4294967295L);
                float fillCorner = drawscope.DrawScopes.toPx(drawBehindScope, 1.5f);
                // The fill is painted with the alpha field as its color. A progress value of 0 or
                // below clamps to 0 and gives a zero-width fill.
                compose.runtime.ComposeHelpers.drawRoundRect(drawBehindScope, alpha, Offset2, fillSize, ((long) Float.floatToRawIntBits(fillCorner) << 32) | (Float.floatToRawIntBits(fillCorner) & 4294967295L), null, 240);
                return unit;
            default:
                State state = (State) data;
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) scopeArg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                // The scale is the ratio of a fixed default size to the size held in the color
                // field, both converted by spToPx in this layer's density. For example, 96 px over
                // 48 px gives 2.0 on both axes.
                float pxOf = compose.runtime.ComposeHelpers.spToPx(AppConstants.defaultSize.a.b, graphicsLayerScope) / compose.runtime.ComposeHelpers.spToPx(color, graphicsLayerScope);
                FeatureFlags featureFlags = FeatureFlags.INSTANCE;
                // The first value passed to graphics.ColorAndOrigin.transformOrigin switches between 1 and 0 with the feature
                // flag. The second value stays 0.
                float pivotX = FeatureFlags.clockRight() ? 1.0f : 0.0f;
                // The origin is set before the scale and translation values.
                graphics.LayerOrigin.setTransformOrigin(graphicsLayerScope, graphics.ColorAndOrigin.transformOrigin(pivotX, 0.0f));
                graphicsLayerScope.setScaleX(pxOf);
                graphicsLayerScope.setScaleY(pxOf);
                // Alpha is read from the State each time the layer block runs, so the State's
                // value must be a Number.
                graphicsLayerScope.setAlpha(((Number) state.getValue()).floatValue());
                // In this branch, alpha is read through units.DpOffsets.x and units.DpOffsets.y, and color goes to
                // compose.runtime.ComposeHelpers.spToPx, so the field names describe kind 0 only.
                float x = units.DpOffsets.x(alpha);
                // The x and y offsets are multiplied by density before being applied as
                // translations. For example, an x of 4 at density 2.5 gives 10.
                graphicsLayerScope.setTranslationX(graphicsLayerScope.getDensity() * x);
                float y = units.DpOffsets.y(alpha);
                graphicsLayerScope.setTranslationY(graphicsLayerScope.getDensity() * y);
                return unit;
        }
    }
}
