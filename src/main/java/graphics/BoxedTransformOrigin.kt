package graphics

/**
 * A boxed TransformOrigin as the app's own code keeps it in state ([packed] is the packed value, the pivot
 * fractions' float bits, x high and y low), with the Center constant.
 */
class BoxedTransformOrigin(@JvmField val packed: Long) {
    override fun equals(other: Any?) = other is BoxedTransformOrigin && other.packed == packed
    override fun hashCode() = packed.hashCode()

    companion object {
        /** `TransformOrigin.Center`: both fractions 0.5. */
        @JvmField val Center: Long = ColorAndOrigin.transformOrigin(0.5f, 0.5f)
    }
}
