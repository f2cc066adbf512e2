package scale

/**
 * The host of Home's content at a 4K panel's resolution, as MainActivity names it: the first commit's
 * [app.coroutines.FilmLayout] (films, the surface and the UHD canvas that draws the content at surface size).
 */
typealias FractionalWindowView = app.coroutines.FilmLayout
