package app.compose;

/** What {@link StateRegistry#registerProvider} hands back: unregisters the provider again. */
public interface RestoredHandle {
    void unregister();
}
