package app.aerial

/** The type of the composer wrapper's empty-slot marker, under this name (see [A.o_2]). */
interface EmptySentinel

/** The composer wrapper's empty-slot marker under the names some Java files read it by (see [A.o_2]). */
object ComposerEmpty {
    @JvmField val EMPTY: EmptySentinel = A.o_2.a as EmptySentinel
    @JvmField val VALUE: EmptySentinel = EMPTY
    @JvmField val INSTANCE: EmptySentinel = EMPTY
    @JvmField val instance: EmptySentinel = EMPTY
}
