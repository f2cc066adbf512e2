package app.compose;

/**
 * Holds the saved state of keyed content: {@link #provide} composes content under a key with that key's saved values.
 */
public interface StateHolder {
    void provide(Object key, lambdas.AppComposableLambda content, compose.runtime.AppComposer composer, int changed);
}
