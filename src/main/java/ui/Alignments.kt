@file:JvmName("Alignments")

package ui

/** Alignment.Vertical as the app declares it. */
interface AlignmentVertical : androidx.compose.ui.Alignment.Vertical

/** Alignment.Horizontal as the app declares it. */
interface HorizontalAlignment : androidx.compose.ui.Alignment.Horizontal

internal object CenterVertically : AlignmentVertical, modifier.Vertical,
    androidx.compose.ui.Alignment.Vertical by androidx.compose.ui.Alignment.CenterVertically

internal object Start : HorizontalAlignment, androidx.compose.ui.Alignment.Horizontal by androidx.compose.ui.Alignment.Start

/** Alignment: the alignments the app uses. */
object Alignment {
    @JvmField val center: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.Center
    @JvmField val centerVertically: AlignmentVertical = CenterVertically
    @JvmField val start: HorizontalAlignment = Start
}
