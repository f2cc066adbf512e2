package modifier

/** Alignment.Vertical as the app declares it. */
interface Vertical : androidx.compose.ui.Alignment.Vertical

/** Alignment: the alignments the app uses. */
object Alignment {
    @JvmField val centerVertically: Vertical = ui.CenterVertically
}
