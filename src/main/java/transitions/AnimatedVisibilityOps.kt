package transitions

/** Outlined tails of inline code (see k.a_2). */
object AnimatedVisibilityOps {
    /** The end of `Updater.set(compositeKeyHash, SetCompositeKeyHash)`. */
    @JvmStatic fun applyKeyHash(hash: Int, composer: Any, value: Int, setter: Any) = k.a_2.h(hash, composer, value, setter)
}
