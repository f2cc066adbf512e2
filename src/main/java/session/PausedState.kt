package session

/** TvSession state: Home paused while a TV input was being opened. */
object PausedState
