package aerial.guard

/**
 * An overlay over Home that holds the user's input (a dialog waiting for an answer, such as the PIN): while the
 * view model's overlay is one, the screensaver doesn't start over it (MainActivityTask kind 2).
 */
interface BlockingOverlay
