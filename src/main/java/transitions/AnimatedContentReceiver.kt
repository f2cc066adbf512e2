package transitions

/**
 * AnimatedContentScope as the app's content lambdas cast their receiver (`$this$AnimatedContent`). The real
 * interface is sealed and adds nothing to AnimatedVisibilityScope, so this one extends that.
 */
interface AnimatedContentReceiver : VisibilityReceiver
