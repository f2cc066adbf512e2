package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines.Dispatchers: {@code IO} is the IO dispatcher. */
public final class IoDispatcher {
    public static final CoroutineDispatcher IO = Dispatchers.getIO();

    private IoDispatcher() {
    }
}
