package app.layout

/** How Home lays its tiles out: [columns] per row, tile width over height [tileAspect], gaps and margins in dp. */
data class LayoutSpec(
    val columns: Int,
    val tileAspect: Float,
    val gapDp: Float,
    val marginDp: Float,
    /** The smallest tile width (dp) that still shows its label. */
    val minTileDp: Float = 96f,
)
