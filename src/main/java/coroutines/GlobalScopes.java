package coroutines;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

/** kotlinx.coroutines.GlobalScope: {@code Global} is the INSTANCE. */
public final class GlobalScopes {
    public static final CoroutineScope Global = GlobalScope.INSTANCE;

    private GlobalScopes() {
    }
}
