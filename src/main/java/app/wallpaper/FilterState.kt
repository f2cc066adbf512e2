package app.wallpaper

import androidx.compose.runtime.mutableStateListOf

/**
 * The model of a filter sheet ([FilterSheet], [FilterList]): the [options] a list can be filtered by and which of
 * them are on. Changes are snapshot state, so the sheet and the filtered list follow them.
 */
class FilterState(@JvmField val options: List<String>, selected: Collection<String> = emptyList()) {
    private val on = mutableStateListOf<String>().apply { addAll(selected.filter { it in options }) }

    /** The options that are on, in the order of [options]. */
    val selected: List<String> get() = options.filter { it in on }

    fun isSelected(option: String): Boolean = option in on

    /** Turns [option] on or off. */
    fun toggle(option: String) {
        if (option in on) on.remove(option) else if (option in options) on.add(option)
    }

    fun clear() = on.clear()

    /** Whether [value] passes: true when nothing is on, else when it is one of the options that are on. */
    fun matches(value: String): Boolean = on.isEmpty() || value in on
}
