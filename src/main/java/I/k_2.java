package I;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** rememberComposableLambda (the callers leave out {@code tracked = true} and {@code $changed}). */
public final class k_2 {
    private k_2() {
    }

    /**
     * {@code rememberComposableLambda(key, true, block, composer, 54)}: the runtime's remembered lambda, updated to
     * block (called with a composer wrapper), in an {@link e_2} that is itself remembered, so the app hands the same
     * instance on while the lambda is the same (content parameters are compared by instance).
     */
    public static e_2 rememberComposableLambda(int key, Object block, A.v_2 composer) {
        Composer c = composer.c;
        ComposableLambda real = ComposableLambdaKt.rememberComposableLambda(key, true, new WrappingBlock(block), c, 54);
        Object held = c.rememberedValue();
        if (held instanceof e_2 && ((e_2) held).real == real) {
            return (e_2) held;
        }
        e_2 lambda = new e_2(real);
        c.updateRememberedValue(lambda);
        return lambda;
    }
}
