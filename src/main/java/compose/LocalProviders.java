package compose;

import A.v_2;
import androidx.compose.runtime.ProvidedValue;

/** {@code CompositionLocalProvider} under the name the launcher content uses. */
public final class LocalProviders {
    private LocalProviders() {
    }

    /** {@code CompositionLocalProvider(values, content)}; content is called with a composer wrapper. */
    public static void provide(ProvidedValue[] values, Object content, v_2 composer, int changed) {
        A.b_2.b(values, content, composer, changed);
    }
}
