package s

/** Foundation layout's argument check: throws IllegalArgumentException with [message]. */
object a_2 {
    @JvmStatic fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
