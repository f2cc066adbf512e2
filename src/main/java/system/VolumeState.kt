package system

/** Music volume as the settings panel shows it. */
class VolumeState(
    @JvmField val level: Int,
    @JvmField val max: Int,
    @JvmField val muted: Boolean,
    @JvmField val fixed: Boolean,
)
