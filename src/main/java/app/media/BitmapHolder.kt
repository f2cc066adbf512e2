package app.media

/** The app's image holder under the name the wallpaper jobs import. */
typealias BitmapHolder = graphics.BitmapHolder
