package animspec

/** A float that animates (an Animatable's or a State's value), read by the drawer on every frame. */
fun interface FloatSupplier {
    fun value(): Float
}
