package compose

/** The type of the composer wrapper's empty-slot marker, under this name (see [A.o_2]). */
interface EmptyMarker

/** The composer wrapper's empty-slot marker under this name (see [A.o_2]). */
object ComposerDefaults {
    @JvmField val EMPTY: EmptyMarker = A.o_2.a as EmptyMarker
}
