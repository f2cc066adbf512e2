package home

/** Resolves the item a holder points at, for a text (SwitchLambda kind 3: `owner.resolve(holder, text)`). */
fun interface ItemResolver {
    fun resolve(holder: ItemHolder, text: String): Any?
}
