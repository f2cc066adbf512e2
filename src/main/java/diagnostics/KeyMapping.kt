package diagnostics

/** The key mapping KeyNames.loadMapping reads: key codes and the names they are shown with. */
class KeyMapping(@JvmField val names: Map<Int, String>) {
    fun nameOf(keyCode: Int): String? = names[keyCode]
}
