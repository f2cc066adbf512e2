package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines.Dispatchers: {@code a} is the IO dispatcher. */
public final class IoDispatcher {
    public static final CoroutineDispatcher a = Dispatchers.getIO();

    private IoDispatcher() {
    }
}
