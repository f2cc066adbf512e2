package app.wallpaper;

import animation.ContentScope;
import app.aerial.Composer;
import app.aerial.ComposerEmpty;
import app.aerial.EmptySentinel;
import kotlin.Pair;
import kotlin.Unit;
import geometry.CanvasBox;
import graphics.BitmapHolder;
import intrinsics.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class AnimatedTileContent implements Function4 {

    public final BitmapHolder sourceBrush;
    public final Function0 leadingContent;
    public final float offset;
    public final Function0 slideContent;
    public final Function0 trailingContent;
    public final Function0 exitContent;

    public AnimatedTileContent(float offset, BitmapHolder sourceBrush, Function0 leadingContent, Function0 slideContent, Function0 trailingContent, Function0 exitContent) {
        this.sourceBrush = sourceBrush;
        this.leadingContent = leadingContent;
        this.offset = offset;
        this.slideContent = slideContent;
        this.trailingContent = trailingContent;
        this.exitContent = exitContent;
    }

    @Override
    public final Object invoke(Object scopeArg, Object itemArg, Object composerArg, Object changedArg) {
        ContentScope contentScope = (ContentScope) scopeArg;
        Pair kidsItem = (Pair) itemArg;
        Composer composer = (Composer) composerArg;
        Intrinsics.checkNotNullParameter(contentScope, "$this$AnimatedContent");
        Intrinsics.checkNotNullParameter(kidsItem, "$destruct$");
        BitmapHolder bitmapHolder = (BitmapHolder) kidsItem.getSecond();
        boolean changed = composer.changed(bitmapHolder);
        Object rememberedValue = composer.rememberedValue();
        BitmapHolder sourceGray = null;
        EmptySentinel empty = ComposerEmpty.VALUE;
        // Each composer slot is positional: grayscale payload, grayscale source, then drawer.
        // Changing this call order mismatches remembered values.
        if (changed || rememberedValue == empty) {
            if (bitmapHolder != null) {
                rememberedValue = ClockWidgetKt.toGrayscale(bitmapHolder);
            } else {
                // A null payload remembers null, and no grayscale is made.
                rememberedValue = null;
            }
            composer.updateRememberedValue(rememberedValue);
        }
        BitmapHolder grayscale = (BitmapHolder) rememberedValue;
        BitmapHolder source = this.sourceBrush;
        boolean sourceChanged = composer.changed(source);
        Object rememberedSource = composer.rememberedValue();
        if (sourceChanged || rememberedSource == empty) {
            if (source != null) {
                sourceGray = ClockWidgetKt.toGrayscale(source);
            }
            // A null source remembers null, and no grayscale is made.
            composer.updateRememberedValue(sourceGray);
            rememberedSource = sourceGray;
        }
        BitmapHolder sourceGrayscale = (BitmapHolder) rememberedSource;
        // The non-short-circuit | makes every changed call run on each pass, keeping recorded
        // comparisons in step.
        boolean invalid = composer.changed(this.leadingContent) |
            composer.changed(this.offset) |
            composer.changed(this.slideContent) |
            composer.changedInstance(source) |
            composer.changed(this.trailingContent) |
            composer.changed(this.exitContent) |
            composer.changedInstance(sourceGrayscale) |
            composer.changedInstance(grayscale);
        Object rememberedDrawer = composer.rememberedValue();
        // The drawer is rebuilt only when a captured input or either grayscale changes.
        if (invalid || rememberedDrawer == empty) {
            CanvasHighlightDrawer drawer = new CanvasHighlightDrawer(
                BitmapHolder.imageOrNull(sourceGrayscale),
                BitmapHolder.imageOrNull(grayscale),
                this.leadingContent,
                this.offset,
                this.slideContent,
                BitmapHolder.imageOrNull(source),
                this.trailingContent,
                this.exitContent
            );
            composer.updateRememberedValue(drawer);
            rememberedDrawer = drawer;
        }
        CanvasBox.draw(androidx.compose.foundation.layout.a_2.c, (Function1) rememberedDrawer, composer, 6);
        return Unit.INSTANCE;
    }
}
