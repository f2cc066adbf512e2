package t3;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines.Dispatchers: {@code a} is the IO dispatcher. */
public final class K_2 {
    public static final CoroutineDispatcher a = Dispatchers.getIO();

    private K_2() {
    }
}
