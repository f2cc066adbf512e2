package search

/** A found item by its [text] (the film's name for [app.media.CurrentFilm], the one kind there is). */
open class SearchResult(@JvmField val text: String)
