/*
 * Saves values, hands back restored ones by key, and registers providers of values.
 */
package app.compose;

import java.util.Map;
import kotlin.jvm.functions.Function0;

public interface StateRegistry {
    boolean canBeSaved(Object value);

    Map saveAll();

    Object consumeRestored(String key);

    RestoredHandle registerProvider(String key, Function0 provider);
}
