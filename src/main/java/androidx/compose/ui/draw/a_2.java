package androidx.compose.ui.draw;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/** DrawModifierKt's modifiers under the name R8 gave the facade. */
public final class a_2 {
    private a_2() {
    }

    /** {@code drawBehind(onDraw)}; the block receives the DrawScope. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Modifier a(Modifier modifier, Function1 onDraw) {
        return DrawModifierKt.drawBehind(modifier, onDraw);
    }

    /** {@code drawWithCache(onBuildDrawCache)}; the block receives the CacheDrawScope and returns its DrawResult. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Modifier b(Modifier modifier, Function1 onBuildDrawCache) {
        return DrawModifierKt.drawWithCache(modifier, onBuildDrawCache);
    }

    /** {@code drawWithContent(onDraw)}; the block receives the ContentDrawScope. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Modifier c(Modifier modifier, Function1 onDraw) {
        return DrawModifierKt.drawWithContent(modifier, onDraw);
    }
}
