package app.aerial;

import A.v_2;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;

import kotlin.jvm.functions.Function2;

/** Runtime statics under the names some Java files use; they forward to {@link A.b_2} and the runtime. */
public final class ComposeNodes {
    private ComposeNodes() {
    }

    /** {@code Updater.set(composer, value, setter)} (argument order: composer, setter, value). */
    @SuppressWarnings("rawtypes")
    public static void setNodeProperty(v_2 composer, Function2 setter, Object value) {
        A.b_2.y(composer, setter, value);
    }

    /** Same as {@link #setNodeProperty}. */
    @SuppressWarnings("rawtypes")
    public static void set(v_2 composer, Function2 setter, Object value) {
        A.b_2.y(composer, setter, value);
    }

    /** Same as {@link #setNodeProperty}. */
    @SuppressWarnings("rawtypes")
    public static void update(v_2 composer, Function2 setter, Object value) {
        A.b_2.y(composer, setter, value);
    }

    /** {@code LaunchedEffect(key, block)}. */
    @SuppressWarnings("rawtypes")
    public static void launchedEffect(v_2 composer, Function2 block, Object key) {
        A.b_2.f(composer, block, key);
    }

    /** {@code mutableStateOf(value)}. */
    public static MutableState mutableStateOf(Object value) {
        return A.b_2.s(value);
    }

    /** {@code updateChangedFlags(flags)}. */
    public static int updateChangedFlags(int flags) {
        return A.b_2.B(flags);
    }

    /** Same as {@link #updateChangedFlags}. */
    public static int changedFlags(int flags) {
        return A.b_2.B(flags);
    }

    /** {@code CompositionLocalProvider(value, content)}; content is called with a composer wrapper. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void provide(ProvidedValue value, Object content, v_2 composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, I.WrappingBlock.of(content), composer.c, changed);
        composer.refresh();
    }
}
