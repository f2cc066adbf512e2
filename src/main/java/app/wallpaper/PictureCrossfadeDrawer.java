/*
 * A Canvas draw lambda that paints two picture layers inside bounds. Both layers are moved up by
 * the scroll and shadow offsets and enlarged on every side as scroll progress grows. The lower
 * layer draws the previous bitmap, and under it either a saved layer that blends the blur image
 * with the main bitmap, or the main bitmap alone. The upper layer crossfades lastBitmap into
 * overlayBitmap using secondaryAlpha, with an alpha from PictureLayers.upperAlpha, or 0 when
 * compact. Every state and provider is read afresh on each draw.
 */
package app.wallpaper;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import drawscope.DrawBehindScope;
import geometry.PixelRect;
import graphics.BitmapHolder;
import graphics.LayerPaint;
import kotlin.jvm.internal.Intrinsics;
import maths.MathUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PictureCrossfadeDrawer implements Function1 {
    public final PixelRect bounds;
    public final boolean isCompact;
    public final Function0 scrollOffset;
    public final float maxOffset;
    public final Function0 alphaProvider;
    public final boolean isDragging;
    public final Function0 swipeAlpha;
    public final Function0 shadowOffset;
    public final Animatable animatedAlpha;
    public final LayerPaint blurEffect;
    public final Animatable secondaryAlpha;
    public final Function0 targetScale;
    public final MutableState mainBitmap;
    public final MutableState previousBitmap;
    public final MutableState effect;
    public final State lastBitmap;
    public final MutableState picture;
    public final State overlayBitmap;

    public PictureCrossfadeDrawer(PixelRect bounds, boolean isCompact, Function0 scrollOffset, float maxOffset, Function0 alphaProvider, boolean isDragging, Function0 swipeAlpha, Function0 shadowOffset, Animatable animatedAlpha, LayerPaint blurEffect, Animatable secondaryAlpha, Function0 targetScale, MutableState mainBitmap, MutableState previousBitmap, MutableState effect, MutableState lastBitmap, MutableState picture, MutableState overlayBitmap) {
        this.bounds = bounds;
        this.isCompact = isCompact;
        this.scrollOffset = scrollOffset;
        this.maxOffset = maxOffset;
        this.alphaProvider = alphaProvider;
        this.isDragging = isDragging;
        this.swipeAlpha = swipeAlpha;
        this.shadowOffset = shadowOffset;
        this.animatedAlpha = animatedAlpha;
        this.blurEffect = blurEffect;
        this.secondaryAlpha = secondaryAlpha;
        this.targetScale = targetScale;
        this.mainBitmap = mainBitmap;
        this.previousBitmap = previousBitmap;
        this.effect = effect;
        this.lastBitmap = lastBitmap;
        this.picture = picture;
        this.overlayBitmap = overlayBitmap;
    }

    @Override
    public final Object invoke(Object arg) {
        DrawBehindScope drawScope = (DrawBehindScope) arg;
        float growth = PictureLayers.GROWTH;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        PixelRect bounds = this.bounds;
        // With null bounds nothing is drawn and the lambda just returns Unit.
        if (bounds != null) {
            boolean isCompact = this.isCompact;
            Function0 scrollOffset = this.scrollOffset;
            float maxOffset = this.maxOffset;
            Function0 alphaProvider = this.alphaProvider;
            boolean isDragging = this.isDragging;
            Function0 swipeAlpha = this.swipeAlpha;
            float upperAlpha;
            // In compact mode the upper alpha is 0, which is below 0.01, so the whole upper layer
            // block is skipped.
            if (isCompact) {
                upperAlpha = 0.0f;
            } else {
                upperAlpha = PictureLayers.upperAlpha(scrollOffset, maxOffset, isDragging, swipeAlpha, targetScale, alphaProvider);
            }

            // Scroll progress is clamped to 0..1, divided by 0.55 and clamped again, so the eased
            // input reaches 1 at 55% of maxOffset; for example, offset 110 with maxOffset 400
            // gives 0.275, then 0.5, then 1 - ease(0.5).
            float lowerShrink = 1.0f - PictureLayers.ease(MathUtils.coerceIn(MathUtils.coerceIn(((Number) scrollOffset.invoke()).floatValue() / maxOffset, 0.0f, 1.0f) / 0.55f, 0.0f, 1.0f));
            // For example, an alphaProvider value of 0.2 and a shrink of 0.5 give lowerAlpha (1 -
            // 0.2) * 0.5 = 0.4.
            float lowerAlpha = (1.0f - ((Number) alphaProvider.invoke()).floatValue()) * lowerShrink;

            BitmapHolder wrapper = (BitmapHolder) mainBitmap.getValue();
            BitmapHolder previousImg = (BitmapHolder) previousBitmap.getValue();
            Function0 shadowOffset = this.shadowOffset;

            // The lower layer needs a previous image and no active drag. It also needs compact
            // mode or a swipe alpha above 0.01, an upper alpha below 0.99 (the upper layer is
            // drawn on top of it), and a lowerAlpha above 0.01.
            if (!isDragging
                && previousImg != null
                && (isCompact || ((Number) swipeAlpha.invoke()).floatValue() > 0.01f)
                && upperAlpha < 0.99f
                && lowerAlpha > 0.01f
            ) {
                float scrollAlpha = MathUtils.coerceIn(((Number) scrollOffset.invoke()).floatValue() / maxOffset, 0.0f, 1.0f);
                // Moves the rect up by the scroll offset plus the shadow offset; its size does not
                // change.
                PixelRect shifted = bounds.translate(0.0f, -((Number) scrollOffset.invoke()).floatValue() - ((Number) shadowOffset.invoke()).floatValue());
                float growthPx = drawScope.toPx(growth);
                // Each edge moves out by the same amount; for example, growthPx 24 with an eased
                // value of 0.5 adds 12 px on every side.
                float enlargement = PictureLayers.ease(MathUtils.coerceIn(scrollAlpha / 0.55f, 0.0f, 1.0f)) * growthPx;
                PixelRect grown = new PixelRect(
                    shifted.left - enlargement,
                    shifted.top - enlargement,
                    shifted.right + enlargement,
                    shifted.bottom + enlargement
                );

                float fadeAlpha = ((Number) animatedAlpha.getValue()).floatValue();
                BitmapHolder blurImg = (BitmapHolder) effect.getValue();

                if (wrapper != null
                    && fadeAlpha < 1.0f
                    && blurImg != null
                ) {
                    LayerPaint blurEffect = this.blurEffect;
                    // Both images below are drawn into the saved layer at their own alphas, and on
                    // restore the layer is composited at lowerAlpha * 0.55.
                    blurEffect.setAlpha(lowerAlpha * 0.55f);

                    drawScope.drawContext().canvas().saveLayer(grown, blurEffect);

                    PictureLayers.drawPicture(drawScope, blurImg, grown, 1.0f);
                    PictureLayers.drawPicture(drawScope, wrapper, grown, fadeAlpha);

                    // Must pair with saveLayer; without it, the later draws would also land in the
                    // translucent layer.
                    drawScope.drawContext().canvas().restore();
                } else if (wrapper != null) {
                    // With no blur image, or once the fade has reached 1, the main bitmap is drawn
                    // directly with the same 0.55 factor.
                    PictureLayers.drawPicture(drawScope, wrapper, grown, lowerAlpha * 0.55f);
                }
                // The previous image is drawn last, on top of the main and blur images, at
                // lowerAlpha.
                PictureLayers.drawPicture(drawScope, previousImg, grown, lowerAlpha);
            }

            // This uses the same formula as lowerShrink, so the enlargement below equals
            // ease(progress) * growthPx, the same growth as the lower layer.
            float upperShrink = 1.0f - PictureLayers.ease(MathUtils.coerceIn(MathUtils.coerceIn(((Number) scrollOffset.invoke()).floatValue() / maxOffset, 0.0f, 1.0f) / 0.55f, 0.0f, 1.0f));

            if (!(upperAlpha < 0.01f)) {
                float enlargement = (1.0f - upperShrink) * drawScope.toPx(growth);
                PixelRect shifted = bounds.translate(0.0f, -((Number) scrollOffset.invoke()).floatValue() - ((Number) shadowOffset.invoke()).floatValue());
                PixelRect grown = new PixelRect(
                    shifted.left - enlargement,
                    shifted.top - enlargement,
                    shifted.right + enlargement,
                    shifted.bottom + enlargement
                );

                float fadeProgress = ((Number) secondaryAlpha.getValue()).floatValue();
                BitmapHolder lastImg = (BitmapHolder) lastBitmap.getValue();
                // When picture is null, lastImg is ignored, so only the overlay is drawn, at full
                // upperAlpha.
                if ((BitmapHolder) picture.getValue() == null) {
                    lastImg = null;
                }

                // The last image stays visible only until the crossfade progress reaches 1.
                if (fadeProgress < 1.0f && lastImg != null) {
                    PictureLayers.drawPicture(drawScope, lastImg, grown, upperAlpha);
                }

                BitmapHolder overlayImg = (BitmapHolder) overlayBitmap.getValue();

                // For example, an upperAlpha of 0.8 and a progress of 0.25 draw the overlay at 0.2
                // over lastImg; with no lastImg it is drawn at 0.8.
                if (overlayImg != null) {
                    PictureLayers.drawPicture(
                        drawScope,
                        overlayImg,
                        grown,
                        lastImg != null ? upperAlpha * fadeProgress : upperAlpha
                    );
                }
            }
        }
        return Unit.INSTANCE;
    }
}
