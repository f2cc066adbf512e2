package preconditions

/** The layout library's argument check, as the app's inlined copies call it. */
object Preconditions {
    @JvmStatic fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
