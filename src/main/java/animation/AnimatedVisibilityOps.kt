package animation

import androidx.compose.ui.Modifier

/** Outlined tails of inline code (see compose.InlinedCalls). */
object AnimatedVisibilityOps {
    /** The end of `Updater.set(compositeKeyHash, SetCompositeKeyHash)`. */
    @JvmStatic fun applyKeyHash(hash: Int, composer: Any, value: Int, setter: Any) = compose.InlinedCalls.setCompositeKeyHash(hash, composer, value, setter)

    /** A hash step of a generated `hashCode`: `(acc + value.hashCode()) * mul`. */
    @JvmStatic fun mixHash(acc: Int, mul: Int, value: Any?): Int = (acc + value.hashCode()) * mul

    /** `RowScope.weight(Modifier, weight, fill = true)`. */
    @JvmStatic fun weight(weight: Float): Modifier = compose.InlinedCalls.rowWeight(weight)
}
