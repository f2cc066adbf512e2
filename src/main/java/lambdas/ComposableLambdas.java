package lambdas;

import A.v_2;

/** rememberComposableLambda under the names some Java files use (see {@link I.k_2}). */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    /** {@code rememberComposableLambda(key, true, block, composer, 54)}. */
    public static I.e_2 composableLambda(int key, Object block, v_2 composer) {
        return I.k_2.e(key, block, composer);
    }
}
