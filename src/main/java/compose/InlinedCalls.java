package compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

/** Outlined tails of inline library code in one class; each member is its expansion. */
public final class InlinedCalls {
    private InlinedCalls() {
    }

    /** The end of {@code Updater.set(compositeKeyHash, SetCompositeKeyHash)} inside an inlined {@code Layout}. */
    @SuppressWarnings("unchecked")
    public static void setCompositeKeyHash(int hash, Object composer, int value, Object setter) {
        Composer c = compose.BridgeKt.composerOf(composer);
        c.updateRememberedValue(hash);
        c.apply(value, (Function2<Object, Integer, kotlin.Unit>) setter);
    }

    /** {@code RowScope.weight(Modifier, weight, fill = true)}. */
    public static Modifier rowWeight(float weight) {
        return layout.LayoutScopes.row().weight(Modifier.Companion, weight, true);
    }

    /** The end of an inlined {@code DrawScope.withTransform}: restore the canvas and put back the size. */
    public static void restoreTransform(Object drawContext, long previousSize) {
        animation.ContextRestorer.restore(drawContext, previousSize);
    }

    /** A hash step of a generated {@code hashCode}: {@code (Float.hashCode(x) + acc) * mul}. */
    public static int hashStep(float x, int acc, int mul) {
        return (Float.hashCode(x) + acc) * mul;
    }
}
