package app.settings;

import k.y_2;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/** Content of an AnimatedVisibility: a dimmed scrim (variant 0) or a captured composable lambda. */
public final class AnimatedVisibilityContent implements Function3 {
    public final int variant;
    /**
     * Holds a Function0 for variant 0 and an I.e_2 for any other variant; the wrong type fails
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
                    y_2 scope = (y_2) animatedVisibilityScope;
                    A.v_2 composer = (A.v_2) composerArg;
                    ((Integer) changedArg).intValue();
                    // A null scope throws NullPointerException here before anything is drawn.
                    Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
                    r.k_2.a(androidx.compose.foundation.a_2.a(l3.a_2.t(androidx.compose.foundation.layout.a_2.c, onScrimClick),
                            T.t_2.b(0.32F, T.t_2.b)), composer, 0);
                    break;
                }
            default:
                {
                    I.e_2 lambda = (I.e_2) this.content;
                    y_2 scope = (y_2) animatedVisibilityScope;
                    A.v_2 composer = (A.v_2) composerArg;
                    ((Integer) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
                    // The captured lambda always receives Boolean.TRUE as its first argument.
                    lambda.e(Boolean.TRUE, composer, 54);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
