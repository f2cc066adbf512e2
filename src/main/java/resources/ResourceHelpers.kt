package resources

/** stringResource and CharsKt's radix check, as LauncherContent and CacheTask call them. */
object ResourceHelpers {
    /** `stringResource(id)`. */
    @JvmStatic fun stringResource(id: Int, composer: Any): String = ui.TextComposables.resourceString(id, composer)

    /** `kotlin.text.checkRadix(radix)`: throws unless [radix] is within 2..36. */
    @JvmStatic fun checkRadix(radix: Int): Int {
        if (radix !in Character.MIN_RADIX..Character.MAX_RADIX) {
            throw IllegalArgumentException("radix $radix was not in valid range ${Character.MIN_RADIX..Character.MAX_RADIX}")
        }
        return radix
    }
}
