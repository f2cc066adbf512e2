package app.wallpaper

import android.media.tv.TvView

/** The live TV picture of the TV-input wallpaper: the [view] it plays in, once made. */
class TvPreview(@JvmField var view: TvView?)
