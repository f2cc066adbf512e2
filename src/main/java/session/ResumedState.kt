package session

/** TvSession state: Home in front again. */
object ResumedState
