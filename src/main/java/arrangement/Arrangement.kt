package arrangement

/** Arrangement: the arrangements the app uses. */
object Arrangement {
    /** Arrangement.Top. */
    @JvmField val top: layout.VerticalArrangement = r.f_2.b
}
