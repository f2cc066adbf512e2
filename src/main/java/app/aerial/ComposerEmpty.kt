package app.aerial

/** The type of the composer wrapper's empty-slot marker, under this name (see [compose.runtime.EmptySlotHolder]). */
interface EmptySentinel

/** The composer wrapper's empty-slot marker under the names some Java files read it by (see [compose.runtime.EmptySlotHolder]). */
object ComposerEmpty {
    @JvmField val EMPTY: EmptySentinel = compose.runtime.EmptySlotHolder.Empty as EmptySentinel
    @JvmField val VALUE: EmptySentinel = EMPTY
    @JvmField val INSTANCE: EmptySentinel = EMPTY
    @JvmField val instance: EmptySentinel = EMPTY
}
