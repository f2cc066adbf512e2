package app.aerial

import diagnostics.ItemDetails

/**
 * A Home tile: an app or an input. [key] is its place in the order (the package name, or "input:<id>"), [id] the
 * tile's id for drawing, [details] what opens it. [folder], [icon] and [images] hold the folder it is in and the
 * images it draws (set by the icon loaders); [extra] is the item's extra payload (null for plain apps).
 */
class AppInfo(
    @JvmField val key: String,
    @JvmField val packageName: String,
    @JvmField val label: String,
    @JvmField val details: ItemDetails?,
    @JvmField val removable: Boolean,
) {
    @JvmField val id: String = key
    @JvmField var extra: Any? = null
    @JvmField var folder: FolderRef? = null
    @JvmField var icon: graphics.BitmapHolder? = null
    @JvmField var images: media.ImageSet = media.ImageSet(null, null, null)

    override fun toString(): String = "AppInfo($key, $label)"
}
