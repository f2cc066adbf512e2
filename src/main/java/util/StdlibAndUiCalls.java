package util;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.ui.Modifier;
import java.io.Closeable;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Statics of kotlin-stdlib, ui-geometry, activity-compose and foundation in one class. */
public final class StdlibAndUiCalls {
    private StdlibAndUiCalls() {
    }

    /** CollectionsKt.throwIndexOverflow(): an indexed loop passed Integer.MAX_VALUE. */
    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    /** {@code list.lastIndex}. */
    public static int lastIndex(List<?> list) {
        return CollectionsKt.getLastIndex(list);
    }

    /** Finishes a {@code buildList} builder. */
    public static <E> List<E> build(List<E> builder) {
        return CollectionsKt.build(builder);
    }

    /** {@code listOf(element)}. */
    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }

    /** {@code listOfNotNull(elements)}; a plain listOf(vararg) compiles to ArraysKt.asList instead. */
    @SafeVarargs
    public static <T> List<T> listOfNotNull(T... elements) {
        return CollectionsKt.listOfNotNull(elements);
    }

    /** {@code maxOf(a, b)}. */
    public static <T extends Comparable<? super T>> T maxOf(T a, T b) {
        return ComparisonsKt.maxOf(a, b);
    }

    /** The end of a {@code use {}} block: closes, keeping the first failure. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    /** {@code Size.center} of a packed Size: the packed Offset of half the width and half the height. */
    public static long center(long size) {
        float x = Float.intBitsToFloat((int) (size >> 32)) / 2f;
        float y = Float.intBitsToFloat((int) size) / 2f;
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    /** {@code BackHandler(enabled, onBack)}. */
    public static void backHandler(boolean enabled, Function0 onBack, compose.runtime.AppComposer composer, int changed) {
        BackHandlerKt.BackHandler(enabled, onBack, composer.c, changed, 0);
    }

    /** {@code Canvas(modifier, onDraw)}; the block receives the DrawScope. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void canvas(Modifier modifier, Function1 onDraw, compose.runtime.AppComposer composer, int changed) {
        CanvasKt.Canvas(modifier, onDraw, composer.c, changed);
    }
}
