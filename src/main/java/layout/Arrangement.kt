package layout

/** Arrangement: the arrangements the app uses. */
object Arrangement {
    /** Arrangement.Start. */
    @JvmField val start: Horizontal = r.f_2.a
    /** Arrangement.Top. */
    @JvmField val top: VerticalArrangement = r.f_2.b

    /** `Arrangement.spacedBy(space.dp)`. */
    @JvmStatic fun spacedBy(space: Float): SpacedArrangement = r.f_2.g(space)
}
