package compose.runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runtime statics in one class (Updater, SnapshotState, Effects, CompositionLocal, RecomposeScopeImpl).
 * The callers leave out the constant arguments ({@code $changed}, the mutation policy) and swap some parameters;
 * each member puts them back and hands the real composer to the library.
 */
public final class ComposeRuntime {
    private ComposeRuntime() {
    }

    /**
     * {@code Updater.set(composer, value, block)}: when inserting or when value differs from the last one, remembers
     * value and applies block to the current node with it. A {@link LocalMapHolder} value is applied as its real map.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void set(AppComposer composer, Function2 block, Object value) {
        Composer c = composer.c;
        Object v = LocalMapHolder.unwrap(value);
        if (c.getInserting() || !Objects.equals(c.rememberedValue(), v)) {
            c.updateRememberedValue(v);
            c.apply(v, block);
        }
        composer.refresh();
    }

    /** {@code mutableStateOf(value, structuralEqualityPolicy())}. */
    public static MutableState mutableStateOf(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** {@code updateChangedFlags(flags)} of a restart lambda. */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** {@code LaunchedEffect(key, block)}. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void launchedEffect(AppComposer composer, Function2 block, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer.c, 0);
        composer.refresh();
    }

    /** {@code LaunchedEffect(key1, key2, block)}. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void launchedEffect(Object key1, Object key2, Function2 block, AppComposer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer.c, 0);
        composer.refresh();
    }

    /** {@code LaunchedEffect(key1, key2, key3, block)}. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void launchedEffect(Object key1, Object key2, Object key3, Function2 block, AppComposer composer) {
        EffectsKt.LaunchedEffect(key1, key2, key3, block, composer.c, 0);
        composer.refresh();
    }

    /** {@code DisposableEffect(key, effect)}; effect gets the real DisposableEffectScope. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void disposableEffect(Object key, Function1 effect, AppComposer composer) {
        EffectsKt.DisposableEffect(key, effect, composer.c, 0);
        composer.refresh();
    }

    /**
     * {@code rememberUpdatedState(value)}. The runtime keeps the value in a remembered {@code mutableStateOf}, which
     * the callers read as the MutableState it is.
     */
    public static MutableState rememberUpdatedState(Object value, AppComposer composer) {
        State state = SnapshotStateKt.rememberUpdatedState(value, composer.c, 0);
        composer.refresh();
        return (MutableState) state;
    }

    /** The miss branch of the inlined {@code rememberCoroutineScope()}: a scope tied to the composition. */
    public static CoroutineScope compositionCoroutineScope(AppComposer composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer.c);
    }

    /** {@code CompositionLocalProvider(values, content)}; content is called with a composer wrapper. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void compositionLocalProvider(ProvidedValue[] values, Object content, AppComposer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(values, lambdas.WrappingBlock.of(content), composer.c, changed);
        composer.refresh();
    }
}
