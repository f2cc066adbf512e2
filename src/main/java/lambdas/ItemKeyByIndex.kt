package lambdas

/** A LazyList item key by index: [key] of the [list]'s item (what `items(list, key)` hands the row). */
class ItemKeyByIndex(private val key: Function1<Any?, Any?>, @Suppress("UNUSED_PARAMETER") id: Int, private val list: List<*>) :
    Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key.invoke(list[index])
}
