package layout

/** Arrangement: the arrangements the app uses. */
object Arrangement {
    /** Arrangement.Start. */
    @JvmField val start: Horizontal = layout.Arrangements.Start
    /** Arrangement.Top. */
    @JvmField val top: VerticalArrangement = layout.Arrangements.Top

    /** `Arrangement.spacedBy(space.dp)`. */
    @JvmStatic fun spacedBy(space: Float): SpacedArrangement = layout.Arrangements.spacedBy(space)
}
