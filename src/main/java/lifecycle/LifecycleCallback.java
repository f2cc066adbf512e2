/*
 * An implementer supplies only d: every event that reaches onStateChanged goes to d unchanged,
 * with the same owner and event.
 */
package lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** A LifecycleEventObserver whose callback is named {@code d}. */
public interface LifecycleCallback extends LifecycleEventObserver {
    void d(LifecycleOwner owner, Lifecycle.Event event);

    @Override
    default void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        d(source, event);
    }
}
