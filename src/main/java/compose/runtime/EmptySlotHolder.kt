package compose.runtime

/** What the composer wrapper's rememberedValue ([AppComposer.rememberedValue]) hands back for an empty slot (Composer.Empty's stand-in). */
interface EmptySlotMarker

/** Holder of the empty-slot marker [Empty]; the same object is `app.aerial.ComposerEmpty.EMPTY` and `compose.ComposerDefaults.EMPTY`. */
object EmptySlotHolder {
    @JvmField val Empty: EmptySlotMarker = EmptySlot
}

internal object EmptySlot : EmptySlotMarker, app.aerial.EmptySentinel, compose.EmptyMarker {
    override fun toString(): String = "Empty"
}
