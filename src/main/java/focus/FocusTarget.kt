package focus

/** What a [FocusProperties.enter] block may change on entering: whether the target can take focus ([canFocus]). */
class FocusTarget(properties: androidx.compose.ui.focus.FocusProperties) {
    @JvmField var canFocus: Boolean = properties.canFocus
}
