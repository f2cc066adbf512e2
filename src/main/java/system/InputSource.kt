package system

/** One TV input in the input picker. */
class InputSource(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val subtitle: String?,
    @JvmField val type: Kind,
    @JvmField val isCurrent: Boolean,
) {
    /** Ordinals are read by the picker: 0 and 1 show HDMI, 2 an antenna, 3 AV, 4 USB, 5 a plain input. */
    enum class Kind { Hdmi, Dvi, Tuner, Composite, Usb, Other }
}
