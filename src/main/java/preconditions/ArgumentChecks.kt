package preconditions

/** Foundation layout's argument check: throws IllegalArgumentException with [message]. */
object ArgumentChecks {
    @JvmStatic fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
