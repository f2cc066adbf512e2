package A

/** What the composer wrapper's rememberedValue ([v_2.N]) hands back for an empty slot (Composer.Empty's stand-in). */
interface h0_2

/** Holder of the empty-slot marker [a]; the same object is `app.aerial.ComposerEmpty.EMPTY` and `compose.ComposerDefaults.EMPTY`. */
object o_2 {
    @JvmField val a: h0_2 = EmptySlot
}

internal object EmptySlot : h0_2, app.aerial.EmptySentinel, compose.EmptyMarker {
    override fun toString(): String = "Empty"
}
