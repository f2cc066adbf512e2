/*
 * Supplies the body of an animated-visibility block: a full-size box that calls the stored content
 * callback when tapped and draws behind itself with a VisibilityCallback built from the visible
 * flag. The draw callback is cached in the composer and rebuilt only when visible changes.
 */
package app.launcher.ui;

import app.aerial.Composer;
import app.aerial.ComposerEmpty;


import kotlin.jvm.internal.Intrinsics;

import androidx.compose.animation.AnimatedVisibilityScope;

import modifiers.ModifierUtils;

import layout.BoxKt;

import visibility.VisibilityCallback;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class AnimatedVisibilityContent implements Function3 {
    public final Function0 content;
    public final boolean visible;

    public AnimatedVisibilityContent(Function0 content, boolean visible) {
        this.content = content;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        AnimatedVisibilityScope scope = (AnimatedVisibilityScope) p1;
        Composer composer = (Composer) p2;
        ((Number) p3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
        Modifier modifier = ModifierUtils.dismissOnTap(modifiers.DpModifiers.FillMaxSize, this.content);
        boolean visible = this.visible;
        boolean changed = composer.changed(visible);
        Object drawer = composer.rememberedValue();
        // A new callback is built when visible differs from the last composition or when nothing
        // has been remembered yet.
        if (changed || drawer == ComposerEmpty.EMPTY) {
            drawer = new VisibilityCallback(2, visible);
            composer.updateRememberedValue(drawer);
        }
        BoxKt.Box(androidx.compose.ui.draw.DrawModifierKt.drawBehind(modifier, (Function1) drawer), composer, 0);
        return Unit.INSTANCE;
    }
}
