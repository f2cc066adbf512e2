package lambdas;

import compose.runtime.AppComposer;

/** rememberComposableLambda under the names some Java files use (see {@link lambdas.RememberedLambdas}). */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    /** {@code rememberComposableLambda(key, true, block, composer, 54)}. */
    public static lambdas.AppComposableLambda composableLambda(int key, Object block, AppComposer composer) {
        return lambdas.RememberedLambdas.rememberComposableLambda(key, block, composer);
    }
}
