package lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** rememberComposableLambda (the callers leave out {@code tracked = true} and {@code $changed}). */
public final class RememberedLambdas {
    private RememberedLambdas() {
    }

    /**
     * {@code rememberComposableLambda(key, true, block, composer, 54)}: the runtime's remembered lambda, updated to
     * block (called with a composer wrapper), in an {@link AppComposableLambda} that is itself remembered, so the app hands the same
     * instance on while the lambda is the same (content parameters are compared by instance).
     */
    public static AppComposableLambda rememberComposableLambda(int key, Object block, compose.runtime.AppComposer composer) {
        Composer c = composer.c;
        ComposableLambda real = ComposableLambdaKt.rememberComposableLambda(key, true, new WrappingBlock(block), c, 54);
        Object held = c.rememberedValue();
        if (held instanceof AppComposableLambda && ((AppComposableLambda) held).real == real) {
            return (AppComposableLambda) held;
        }
        AppComposableLambda lambda = new AppComposableLambda(real);
        c.updateRememberedValue(lambda);
        return lambda;
    }
}
