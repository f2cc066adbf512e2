package compose

/** The type of the composer wrapper's empty-slot marker, under this name (see [compose.runtime.EmptySlotHolder]). */
interface EmptyMarker

/** The composer wrapper's empty-slot marker under this name (see [compose.runtime.EmptySlotHolder]). */
object ComposerDefaults {
    @JvmField val EMPTY: EmptyMarker = compose.runtime.EmptySlotHolder.Empty as EmptyMarker
}
