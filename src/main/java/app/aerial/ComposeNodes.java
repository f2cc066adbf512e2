package app.aerial;

import compose.runtime.AppComposer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;

import kotlin.jvm.functions.Function2;

/** Runtime statics under the names some Java files use; they forward to {@link compose.runtime.ComposeRuntime} and the runtime. */
public final class ComposeNodes {
    private ComposeNodes() {
    }

    /** {@code Updater.set(composer, value, setter)} (argument order: composer, setter, value). */
    @SuppressWarnings("rawtypes")
    public static void setNodeProperty(AppComposer composer, Function2 setter, Object value) {
        compose.runtime.ComposeRuntime.set(composer, setter, value);
    }

    /** Same as {@link #setNodeProperty}. */
    @SuppressWarnings("rawtypes")
    public static void set(AppComposer composer, Function2 setter, Object value) {
        compose.runtime.ComposeRuntime.set(composer, setter, value);
    }

    /** Same as {@link #setNodeProperty}. */
    @SuppressWarnings("rawtypes")
    public static void update(AppComposer composer, Function2 setter, Object value) {
        compose.runtime.ComposeRuntime.set(composer, setter, value);
    }

    /** {@code LaunchedEffect(key, block)}. */
    @SuppressWarnings("rawtypes")
    public static void launchedEffect(AppComposer composer, Function2 block, Object key) {
        compose.runtime.ComposeRuntime.launchedEffect(composer, block, key);
    }

    /** {@code mutableStateOf(value)}. */
    public static MutableState mutableStateOf(Object value) {
        return compose.runtime.ComposeRuntime.mutableStateOf(value);
    }

    /** {@code updateChangedFlags(flags)}. */
    public static int updateChangedFlags(int flags) {
        return compose.runtime.ComposeRuntime.updateChangedFlags(flags);
    }

    /** Same as {@link #updateChangedFlags}. */
    public static int changedFlags(int flags) {
        return compose.runtime.ComposeRuntime.updateChangedFlags(flags);
    }

    /** {@code CompositionLocalProvider(value, content)}; content is called with a composer wrapper. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void provide(ProvidedValue value, Object content, AppComposer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, lambdas.WrappingBlock.of(content), composer.c, changed);
        composer.refresh();
    }
}
