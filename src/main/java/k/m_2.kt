package k

/**
 * AnimatedContentScope as the app's content lambdas cast their receiver (`$this$AnimatedContent`). The real
 * interface is sealed and adds nothing to AnimatedVisibilityScope, so this one extends that.
 */
interface m_2 : y_2
