package diagnostics

import android.content.Intent

/**
 * Details of a Home item that opens something: an app or a TV input source. [kind] (also [category], whose order
 * is the display order) tells which; inputs carry the hardware id [hw], the firmware's label and whether the
 * source list shows them ([listed]). [timestamp] is when the item was last opened (0 never).
 */
class ItemDetails(
    @JvmField val id: String,
    @JvmField val label: String,
    @JvmField val kind: Kind,
    @JvmField val intent: Intent,
    @JvmField val packageName: String?,
    @JvmField val hw: Int? = null,
    @JvmField val firmwareLabel: String? = null,
    @JvmField val listed: Boolean = true,
    @JvmField val timestamp: Long = 0L,
) {
    enum class Kind { Input, App, Settings }

    @JvmField val category: Kind = kind

    /** The Xiaomi input number of a source ("input_id" extra or the data's last segment), null otherwise. */
    fun xiaomiInput(): Int? {
        if (kind != Kind.Input) return null
        val extra = intent.getIntExtra("inputSrc", -1)
        if (extra >= 0) return extra
        return intent.data?.lastPathSegment?.toIntOrNull()
    }

    override fun toString(): String = "ItemDetails($id, $label, $kind)"
}
