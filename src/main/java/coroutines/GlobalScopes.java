package coroutines;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

/** kotlinx.coroutines.GlobalScope: {@code h} is the INSTANCE. */
public final class GlobalScopes {
    public static final CoroutineScope h = GlobalScope.INSTANCE;

    private GlobalScopes() {
    }
}
