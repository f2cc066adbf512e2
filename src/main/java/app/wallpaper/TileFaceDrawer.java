/*
 * Draws an app tile's face behind its content. It picks the tile's pixel size from the zoom level
 * and scales the canvas from that size to the draw area. It then draws either a prepared rounded
 * tile image or the raw face bitmap clipped to a rounded path, followed by an overlay shifted by
 * the wobble values. After the canvas is restored, it may add a radial glare masked by tileShader
 * and a glow whose alpha follows glowAlpha. The caller-owned drawnFlags array makes a missing-face
 * log line appear only once.
 */
package app.wallpaper;

import android.graphics.BitmapShader;
import android.graphics.ComposeShader;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import animation.ContextRestorer;
import animspec.FloatSupplier;
import app.aerial.CanvasUtil;
import app.aerial.DrawContext;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.aerial.TransformState;
import app.aerial.AppInfo;
import app.aerial.TileFace;
import app.coroutines.RoundedShapes;
import kotlin.Unit;
import diagnostics.AppLog;
import drawcache.CacheDrawScope;
import drawscope.DrawBehindScope;
import geometry.PixelRect;
import graphics.BitmapHolder;
import graphics.BoxedColor;
import graphics.ColorValue;
import graphics.ColorUtils;
import graphics.Placement;
import graphics.ShaderBrush;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import settings.FeatureFlags;
import support.LogSink;
import kotlin.jvm.functions.Function1;

public final class TileFaceDrawer implements Function1 {

    public final int tileWidth;

    /**
     * Used as the tile width when zoom is at most 1.075, and as the reference width that corner
     * and stroke sizes are scaled against.
     */
    public final int density;
    public final int tileHeight;

    public final int baseHeight;
    public final FloatSupplier wobbleX;
    public final BitmapShader tileShader;
    public final BitmapHolder glowBrush;
    public final long glowColor;
    public final State zoom;
    /**
     * Only element 0 is used; once set, the missing-face message is not logged again for this
     * array.
     */
    public final boolean[] drawnFlags;
    public final AppInfo tile;
    public final TileFace face;
    public final CacheDrawScope sizeFactor;
    public final MutableState highlighted;
    public final State glowAlpha;
    public final FloatSupplier wobbleY;

    public TileFaceDrawer(
        int tileWidth,
        int density,
        int tileHeight,
        int baseHeight,
        FloatSupplier wobbleX,
        BitmapShader tileShader,
        BitmapHolder glowBrush,
        long glowColor,
        State zoom,
        boolean[] drawnFlags,
        AppInfo tile,
        TileFace face,
        CacheDrawScope sizeFactor,
        MutableState highlighted,
        State glowAlpha,
        FloatSupplier wobbleY
    ) {
        this.tileWidth = tileWidth;
        this.density = density;
        this.tileHeight = tileHeight;
        this.baseHeight = baseHeight;
        this.wobbleX = wobbleX;
        this.tileShader = tileShader;
        this.glowBrush = glowBrush;
        this.glowColor = glowColor;
        this.zoom = zoom;
        this.drawnFlags = drawnFlags;
        this.tile = tile;
        this.face = face;
        this.sizeFactor = sizeFactor;
        this.highlighted = highlighted;
        this.glowAlpha = glowAlpha;
        this.wobbleY = wobbleY;
    }

    @Override
    public final Object invoke(Object obj) {
        int width = this.tileWidth;
        int fallbackWidth = this.density;
        int height = this.tileHeight;
        int fallbackHeight = this.baseHeight;
        FloatSupplier wobbleX = this.wobbleX;
        BitmapShader tileShader = this.tileShader;
        BitmapHolder glowBrush = this.glowBrush;
        long glowColor = this.glowColor;
        State zoom = this.zoom;
        boolean[] drawnFlags = this.drawnFlags;
        AppInfo tile = this.tile;
        TileFace face = this.face;
        CacheDrawScope sizeFactor = this.sizeFactor;
        State highlighted = this.highlighted;
        State glowAlpha = this.glowAlpha;
        FloatSupplier wobbleY = this.wobbleY;
        DrawBehindScope drawBehindScope = (DrawBehindScope) obj;
        float cornerRadius = Scales.value;
        Intrinsics.checkNotNullParameter(drawBehindScope, "$this$onDrawBehind");
        // Example: zoom 1.1 draws at tileWidth by tileHeight, while zoom 1.0 uses density by
        // baseHeight.
        boolean zoomed = ((Number) zoom.getValue()).floatValue() > 1.075f;
        if (!zoomed) {
            width = fallbackWidth;
        }
        if (!zoomed) {
            height = fallbackHeight;
        }
        ThumbnailCache.cacheLock.getIntValue();
        FeatureFlags featureFlags = FeatureFlags.INSTANCE;
        boolean reducedMotion = FeatureFlags.reducedMotion();
        // size() packs the float width bits into the high 32 bits and the height bits into the low
        // 32 bits.
        float scopeWidth = Float.intBitsToFloat((int) (drawBehindScope.size() >> 32));
        float widthF = width;
        // Example: a 300 px wide scope with width 150 gives scaleX 2, so drawing in tile
        // coordinates fills the scope.
        float scaleX = scopeWidth / widthF;
        float scopeHeight = Float.intBitsToFloat((int) (drawBehindScope.size() & 0xffffffffL));
        float heightF = height;
        float scaleY = scopeHeight / heightF;
        DrawContext drawContext = drawBehindScope.drawContext();
        long previousSize = drawContext.getSize();
        // The scaled transform must be undone before the glare and glow, which use unscaled scope
        // coordinates; the catch restores and rethrows on failure, and the normal path restores
        // after the try.
        drawContext.getCanvas().save();
        try {
            ((TransformState) drawContext.transform).scale(scaleX, scaleY, 0L);
            BitmapHolder tileImage = BitmapHolder.of(ThumbnailCache.getCachedTile(face.bitmap, width, height));
            // With no cached tile and eviction enabled, nothing is created and the clipped
            // fallback draws instead. Otherwise the corner radius is scaled by widthF /
            // fallbackWidthF. Example: radius 12, density 2, width 300, fallbackWidth 200 gives
            // 36.
            if (tileImage == null) {
                if (ThumbnailCache.evictionEnabled) {
                    tileImage = null;
                } else {
                    float scopeDensity = sizeFactor.density();
                    float fallbackWidthF = fallbackWidth;
                    tileImage = BitmapHolder.of(ThumbnailCache.createTile(face.bitmap, width, height,
                            scopeDensity * cornerRadius * widthF / fallbackWidthF,
                            sizeFactor.density() * 0.5f * widthF / fallbackWidthF));
                }
            }
            if (tileImage != null) {
                CanvasUtil.drawImage(drawBehindScope, tileImage, 0L, null, 62);
            } else {
                // The message is logged only once, and only while the tile is highlighted or its
                // glow is visible.
                if (!drawnFlags[0] && ((Boolean) highlighted.getValue() || Scales.readFloat(glowAlpha) > 0.01f)) {
                    drawnFlags[0] = true;
                    LogSink logSink = AppLog.INSTANCE;
                    AppLog.d("tile " + tile.id + " drawn before its face, " + width + "x" + height);
                }
                // No prepared tile: draw the full face clipped to the rounded outline.
                Placement placement = RoundedShapes.clipPath(new PixelRect(0.0f, 0.0f, widthF, heightF),
                        drawBehindScope.toPx(cornerRadius) * widthF / Float.intBitsToFloat((int) (drawBehindScope.size() >> 32)), 0.0f, 12);
                DrawContext clipContext = drawBehindScope.drawContext();
                long clipSize = clipContext.getSize();
                clipContext.getCanvas().save();
                try {
                    ((DrawContext) ((TransformState) clipContext.transform).context).getCanvas().clipPath(placement);
                    // The source size is packed as width in the high 32 bits and height in the low
                    // 32 bits.
                    CanvasUtil.drawImageRect(drawBehindScope, face.bitmap, 0L, 0L, 0L, (long) width << 32 | height & 0xffffffffL, 0.0f, null, 2, 494);
                } finally {
                    clipContext.getCanvas().restore();
                    clipContext.setSize(clipSize);
                }
            }
            // Bounds are fractions of the tile size. The shift is wobble / 7 × size × 0.035:
            // wobbleX 7 at width 200 moves right 7 px, and a positive wobbleY moves the overlay
            // up. Reduced motion removes the shift.
            BitmapHolder overlay = face.overlay;
            if (overlay != null) {
                PixelRect bounds = face.bounds;
                float shiftX = reducedMotion ? 0.0f : ((Number) wobbleX.value()).floatValue() / 7.0f * widthF * 0.035f;
                float shiftY = reducedMotion ? 0.0f : 0.035f * (-((Number) wobbleY.value()).floatValue() / 7.0f * heightF);
                CanvasUtil.drawImageRect(drawBehindScope, overlay, 0L, 0L,
                        (long) MathKt.roundToInt(bounds.left * widthF + shiftX) << 32 | MathKt.roundToInt(bounds.top * heightF + shiftY) & 0xffffffffL,
                        (long) MathKt.roundToInt((bounds.right - bounds.left) * widthF) << 32 | MathKt.roundToInt((bounds.bottom - bounds.top) * heightF) & 0xffffffffL,
                        0.0f, null, 2, 486);
            }
        } catch (Throwable e) {
            ContextRestorer.restore(drawContext, previousSize);
            throw e;
        }
        drawContext.getCanvas().restore();
        drawContext.setSize(previousSize);
        // With wobbleX 0 the glare centre sits at 0.3 of the width, and at 7 it sits at 0.55. The
        // centre lies a quarter height above the top, and the radius is 0.75 of the width.
        if (Scales.readFloat(glowAlpha) > 0.01f && !reducedMotion) {
            float glareWidth = Float.intBitsToFloat((int) (drawBehindScope.size() >> 32));
            float centerX = (((Number) wobbleX.value()).floatValue() / 7.0f * 0.25f + 0.3f) * glareWidth;
            float centerY = -Float.intBitsToFloat((int) (drawBehindScope.size() & 0xffffffffL)) * 0.25f;
            float glareRadius = Float.intBitsToFloat((int) (drawBehindScope.size() >> 32)) * 0.75f;
            long highlight = ColorValue.Highlight;
            // The start alpha is glowAlpha × 0.28, so glowAlpha 0.5 gives 0.14.
            int startColor = ColorUtils.toArgb(BoxedColor.withAlpha(((Number) glowAlpha.getValue()).floatValue() * 0.28f, highlight));
            int endColor = ColorUtils.toArgb(BoxedColor.White);
            RadialGradient gradient = new RadialGradient(centerX, centerY, glareRadius, startColor, endColor, Shader.TileMode.CLAMP);
            // Keep the glare only where the tile itself is opaque.
            ComposeShader shader = new ComposeShader(gradient, tileShader, PorterDuff.Mode.DST_IN);
            CanvasUtil.drawBrushRect(drawBehindScope, new ShaderBrush(shader), 0L, 0L, 0.0f, null, null, 14, 62);
        }
        // The glow is drawn even under reduced motion, with alpha glowAlpha × 0.08.
        if (((Number) glowAlpha.getValue()).floatValue() > 0.01f) {
            CanvasUtil.drawImageRect(drawBehindScope, glowBrush, 0L, 0L, 0L, glowColor, ((Number) glowAlpha.getValue()).floatValue() * 0.08f, null, 0, 974);
        }
        return Unit.INSTANCE;
    }
}
