package home

/** An int slot read with [intValue] (SwitchLambda kind 3 hands one to [ItemResolver.resolve]). */
open class ItemHolder(@JvmField var value: Int) {
    fun intValue(): Int = value

    override fun toString(): String = "ItemHolder($value)"
}
