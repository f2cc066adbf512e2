package app.compose;

/**
 * Holds the saved state of keyed content: {@link #provide} composes content under a key with that key's saved values.
 */
public interface StateHolder {
    void provide(Object key, I.e_2 content, A.v_2 composer, int changed);
}
