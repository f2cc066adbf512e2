package compose;

import compose.runtime.AppComposer;
import androidx.compose.runtime.ProvidedValue;

/** {@code CompositionLocalProvider} under the name the launcher content uses. */
public final class LocalProviders {
    private LocalProviders() {
    }

    /** {@code CompositionLocalProvider(values, content)}; content is called with a composer wrapper. */
    public static void provide(ProvidedValue[] values, Object content, AppComposer composer, int changed) {
        compose.runtime.ComposeRuntime.compositionLocalProvider(values, content, composer, changed);
    }
}
