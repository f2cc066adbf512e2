package geometry

/** An `Offset` as its packed [value]. */
class PackedOffset(@JvmField val value: Long)
