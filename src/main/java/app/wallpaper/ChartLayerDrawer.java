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
        Object unit = T2.o_2.a;
        Object data = this.data;
        long color = this.color;
        switch (kind) {
            case 0:
                ProgressState progressState = (ProgressState) data;
                DrawScope drawBehindScope = (DrawScope) scopeArg;
                j3.j_2.e(drawBehindScope, "$this$Canvas");
                float px = V.d_2.m(drawBehindScope, 1.2f);
                // The body is 2.5 units narrower than the canvas, which leaves room for the cap
                // that starts 0.8 units past its right edge.
                float width = Float.intBitsToFloat((int) (V.d_2.b(drawBehindScope) >> 32)) - V.d_2.m(drawBehindScope, 2.5f);
                float height = Float.intBitsToFloat((int) (V.d_2.b(drawBehindScope) & 4294967295L));
                // two floats packed into one long: x in the high 32 bits, y in the low 32 bits
                long Size = ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 4294967295L);
                long strokeColor = T.t_2.b(0.55f, color);
                float px2 = V.d_2.m(drawBehindScope, 3);
                A.k_2.t(drawBehindScope, strokeColor, 0L, Size, ((long) Float.floatToRawIntBits(px2) << 32) | (Float.floatToRawIntBits(px2) & 4294967295L), V.g_2.a(px), 226);
                long capColor = T.t_2.b(0.55f, color);
                float capX = V.d_2.m(drawBehindScope, 0.8f) + Float.intBitsToFloat((int) (Size >> 32));
                // The cap starts at 32% of the canvas height and is 36% tall. It is therefore
                // vertically centred: 0.32 + 0.36 / 2 = 0.5. For a 100px canvas it spans y = 32 to
                // 68.
                float capY = Float.intBitsToFloat((int) (V.d_2.b(drawBehindScope) & 4294967295L)) * 0.32f;
                long Offset = ((long) Float.floatToRawIntBits(capX) << 32) | (Float.floatToRawIntBits(capY) & 4294967295L);
                float capWidth = V.d_2.m(drawBehindScope, 1.7f);
                float capHeight = Float.intBitsToFloat((int) (V.d_2.b(drawBehindScope) & 4294967295L)) * 0.36f;
                long capSize = ((long) Float.floatToRawIntBits(capWidth) << 32) | (Float.floatToRawIntBits(capHeight) & 4294967295L);
                float capCorner = V.d_2.m(drawBehindScope, 1);
                A.k_2.t(drawBehindScope, capColor, Offset, capSize, ((long) Float.floatToRawIntBits(capCorner) << 32) | (Float.floatToRawIntBits(capCorner) & 4294967295L), null, 240);
                // The inset is 1 unit plus the stroke width px. It is used as both the x and y
                // offset of the fill.
                float inset = V.d_2.m(drawBehindScope, 1) + px;
                long Offset2 = ((long) Float.floatToRawIntBits(inset) << 32) | (Float.floatToRawIntBits(inset) & 4294967295L);
                // The fill width is the inner width times n0.b_2.m(value, 0, 100) / 100. For
                // example, an inner width of 80 and a result of 25 give 20.
                float fillWidth = (Float.intBitsToFloat((int) (Size >> 32)) - 2 * inset) * n0.b_2.m(progressState.value, 0, 100) / 100.0f;
                float fillHeight = Float.intBitsToFloat((int) (Size & 4294967295L)) - 2 * inset;
                long fillSize = ((long) Float.floatToRawIntBits(fillWidth) << 32) | (Float.floatToRawIntBits(fillHeight) & 4294967295L);
                float fillCorner = V.d_2.m(drawBehindScope, 1.5f);
                A.k_2.t(drawBehindScope, alpha, Offset2, fillSize, ((long) Float.floatToRawIntBits(fillCorner) << 32) | (Float.floatToRawIntBits(fillCorner) & 4294967295L), null, 240);
                return unit;
            default:
                State state = (State) data;
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) scopeArg;
                j3.j_2.e(graphicsLayerScope, "$this$graphicsLayer");
                float pxOf = A.k_2.f(AppConstants.defaultSize.a.b, graphicsLayerScope) / A.k_2.f(color, graphicsLayerScope);
                FeatureFlags featureFlags = FeatureFlags.INSTANCE;
                // The first value passed to T.L_2.h switches between 1 and 0 with the feature
                // flag. The second value stays 0.
                float pivotX = FeatureFlags.clockRight() ? 1.0f : 0.0f;
                T.M_2.q(graphicsLayerScope, T.L_2.h(pivotX, 0.0f));
                graphicsLayerScope.setScaleX(pxOf);
                graphicsLayerScope.setScaleY(pxOf);
                graphicsLayerScope.setAlpha(((Number) state.getValue()).floatValue());
                // In this branch, alpha is read through F0.g_2.a and F0.g_2.b, and color goes to
                // A.k_2.f, so the field names describe kind 0 only.
                float x = F0.g_2.a(alpha);
                graphicsLayerScope.setTranslationX(graphicsLayerScope.getDensity() * x);
                float y = F0.g_2.b(alpha);
                graphicsLayerScope.setTranslationY(graphicsLayerScope.getDensity() * y);
                return unit;
        }
    }
}
