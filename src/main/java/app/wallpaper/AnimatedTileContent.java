/*
 * Supplies the content of an AnimatedContent block: it takes the bitmap from the second element of
 * the item Pair and keeps a grayscale copy of it in the composer's remembered slots. It does the
 * same for the frost source bitmap, then remembers a CanvasHighlightDrawer built from both
 * grayscale images, the source image and the fade and frost functions, and hands it to
 * CanvasBox.draw. The three remembered slots are read and written in a fixed order, so that order
 * must stay the same on every pass.
 */
package app.wallpaper;

import androidx.compose.animation.AnimatedVisibilityScope;
import app.aerial.Composer;
import app.aerial.ComposerEmpty;
import app.aerial.EmptySentinel;
import kotlin.Pair;
import kotlin.Unit;
import geometry.CanvasBox;
import graphics.BitmapHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class AnimatedTileContent implements Function4 {

    public final BitmapHolder frostSource;
    public final Function0 fadeValue;
    public final float fadeStart;
    public final Function0 fadeSpan;
    public final Function0 frostReady;
    public final Function0 frostReplaced;

    public AnimatedTileContent(float fadeStart, BitmapHolder frostSource, Function0 fadeValue, Function0 fadeSpan, Function0 frostReady, Function0 frostReplaced) {
        this.frostSource = frostSource;
        this.fadeValue = fadeValue;
        this.fadeStart = fadeStart;
        this.fadeSpan = fadeSpan;
        this.frostReady = frostReady;
        this.frostReplaced = frostReplaced;
    }

    @Override
    public final Object invoke(Object scopeArg, Object itemArg, Object composerArg, Object changedArg) {
        AnimatedVisibilityScope contentScope = (AnimatedVisibilityScope) scopeArg;
        Pair item = (Pair) itemArg;
        Composer composer = (Composer) composerArg;
        Intrinsics.checkNotNullParameter(contentScope, "$this$AnimatedContent");
        Intrinsics.checkNotNullParameter(item, "$destruct$");
        BitmapHolder bitmapHolder = (BitmapHolder) item.getSecond();
        // The grayscale copy is recomputed only when the bitmap changed or the slot still holds
        // the empty sentinel; a null bitmap remembers null rather than converting.
        boolean changed = composer.changed(bitmapHolder);
        Object rememberedValue = composer.rememberedValue();
        BitmapHolder sourceGray = null;
        EmptySentinel empty = ComposerEmpty.VALUE;
        if (changed || rememberedValue == empty) {
            if (bitmapHolder != null) {
                rememberedValue = ClockWidgetKt.toGrayscale(bitmapHolder);
            } else {
                rememberedValue = null;
            }
            composer.updateRememberedValue(rememberedValue);
        }
        BitmapHolder grayscale = (BitmapHolder) rememberedValue;
        BitmapHolder source = this.frostSource;
        // This is the second slot, with the same pattern for frostSource; sourceGray stays null
        // when source is null, so null is what gets remembered.
        boolean sourceChanged = composer.changed(source);
        Object rememberedSource = composer.rememberedValue();
        if (sourceChanged || rememberedSource == empty) {
            if (source != null) {
                sourceGray = ClockWidgetKt.toGrayscale(source);
            }
            composer.updateRememberedValue(sourceGray);
            rememberedSource = sourceGray;
        }
        BitmapHolder sourceGrayscale = (BitmapHolder) rememberedSource;
        // Bitwise | rather than || makes every changed and changedInstance call run on every pass,
        // whatever the earlier ones returned.
        boolean invalid = composer.changed(this.fadeValue) |
            composer.changed(this.fadeStart) |
            composer.changed(this.fadeSpan) |
            composer.changedInstance(source) |
            composer.changed(this.frostReady) |
            composer.changed(this.frostReplaced) |
            composer.changedInstance(sourceGrayscale) |
            composer.changedInstance(grayscale);
        Object rememberedDrawer = composer.rememberedValue();
        if (invalid || rememberedDrawer == empty) {
            // imageOrNull lets null holders reach the drawer as null images, so any of the three
            // images may be absent.
            CanvasHighlightDrawer drawer = new CanvasHighlightDrawer(
                BitmapHolder.imageOrNull(sourceGrayscale),
                BitmapHolder.imageOrNull(grayscale),
                this.fadeValue,
                this.fadeStart,
                this.fadeSpan,
                BitmapHolder.imageOrNull(source),
                this.frostReady,
                this.frostReplaced
            );
            composer.updateRememberedValue(drawer);
            rememberedDrawer = drawer;
        }
        // The remembered drawer is passed as the draw lambda over a full-size modifier.
        CanvasBox.draw(modifiers.DpModifiers.FillMaxSize, (Function1) rememberedDrawer, composer, 6);
        return Unit.INSTANCE;
    }
}
