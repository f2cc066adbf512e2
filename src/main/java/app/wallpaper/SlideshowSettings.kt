package app.wallpaper

/**
 * The slideshow continues a picture that is already on screen: the first pass (index 0) shows it for its full
 * [intervalMillis] instead of loading it again.
 */
class SlideshowSettings(@JvmField val intervalMillis: Long)
