package compose;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

/** Statics of foundation's SpacerKt and LazyDslKt and of kotlin's RangesKt in one class. */
public final class FoundationCalls {

    private FoundationCalls() {
    }

    /** {@code Spacer(modifier)}, the composer first; $changed is 0. */
    public static void Spacer(compose.runtime.AppComposer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer.c, 0);
    }

    /** {@code value.coerceIn(min, max)}. */
    public static int coerceIn(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** {@code value.coerceIn(min, max)}. */
    public static long coerceIn(long value, long min, long max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /**
     * {@code LazyRow(...)} without the constants: reverseLayout is false and the defaults mask is
     * rebuilt from the null arguments (state, verticalAlignment, flingBehavior, overscrollEffect).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void LazyRow(Modifier modifier, LazyListState state, PaddingValues contentPadding,
            Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment,
            FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect,
            Function1 content, compose.runtime.AppComposer composer, int changed) {
        int defaults = 0;
        if (state == null) defaults |= 1 << 1;
        if (verticalAlignment == null) defaults |= 1 << 5;
        if (flingBehavior == null) defaults |= 1 << 6;
        if (overscrollEffect == null) defaults |= 1 << 8;
        LazyDslKt.LazyRow(modifier, state, contentPadding, false, horizontalArrangement, verticalAlignment,
                flingBehavior, userScrollEnabled, overscrollEffect, content, composer.c, changed, defaults);
    }
}
