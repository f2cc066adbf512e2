package app.aerial

/** A draw transform's translate ([DrawState.transform]). */
fun interface Transform {
    fun translate(left: Float, top: Float)
}
