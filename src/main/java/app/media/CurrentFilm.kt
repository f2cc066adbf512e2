package app.media

/** The film playing: its [name] (what the controls show) and where it plays from. */
class CurrentFilm(@JvmField val name: String, @JvmField val uri: String? = null) : search.SearchResult(name)
