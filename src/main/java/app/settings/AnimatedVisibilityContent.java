/*
 * Supplies the body of an animated-visibility block as a three-argument function of the visibility
 * scope, a composer and an Integer of changed flags. The variant fixed at construction picks one
 * of two outputs. It either draws a translucent black full-size scrim that runs the stored action
 * on tap, or forwards to a stored composable lambda. Either way it returns Unit.
 */
package app.settings;

import transitions.VisibilityReceiver;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/** Content of an AnimatedVisibility: a dimmed scrim (variant 0) or a captured composable lambda. */
public final class AnimatedVisibilityContent implements Function3 {
    /**
     * Picks the branch in invoke: 0 draws the scrim, every other value calls the stored lambda.
     */
    public final int variant;
    /**
     * Holds a Function0 for variant 0 and an lambdas.AppComposableLambda for any other variant; the wrong type fails
     * with ClassCastException on invoke.
     */
    public final Function content;

    public AnimatedVisibilityContent(Function content, int variant) {
        this.variant = variant;
        this.content = content;
    }

    @Override
    public final Object invoke(Object animatedVisibilityScope, Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    Function0 onScrimClick = (Function0) this.content;
                    VisibilityReceiver scope = (VisibilityReceiver) animatedVisibilityScope;
                    compose.runtime.AppComposer composer = (compose.runtime.AppComposer) composerArg;
                    ((Integer) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
                    // The tap handler sits on a modifier that fills the whole size, with Black at
                    // alpha 0.32 as the background.
                    layout.Boxes.Box(modifiers.FoundationModifiers.background(compose.PressHelpers.onTap(modifiers.DpModifiers.FillMaxSize, onScrimClick),
                            graphics.BoxedColor.withAlpha(0.32F, graphics.BoxedColor.Black)), composer, 0);
                    break;
                }
            default:
                {
                    lambdas.AppComposableLambda lambda = (lambdas.AppComposableLambda) this.content;
                    VisibilityReceiver scope = (VisibilityReceiver) animatedVisibilityScope;
                    compose.runtime.AppComposer composer = (compose.runtime.AppComposer) composerArg;
                    ((Integer) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
                    // Passes TRUE and the fixed flags 54 instead of the incoming changed value.
                    lambda.invoke(Boolean.TRUE, composer, 54);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
