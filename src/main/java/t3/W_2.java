package t3;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

/** kotlinx.coroutines.GlobalScope: {@code h} is the INSTANCE. */
public final class W_2 {
    public static final CoroutineScope h = GlobalScope.INSTANCE;

    private W_2() {
    }
}
