package app.launcher.ui

/** A LazyRow item's content type by index: the row's items (the [list]'s) are all of one type. */
class RowItemType(@Suppress("UNUSED_PARAMETER") list: List<*>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = null
}
