package geometry

/** An `Offset` as its packed [value]. */
class ScopeEvent(@JvmField val value: Long)
