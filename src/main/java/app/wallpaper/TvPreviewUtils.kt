package app.wallpaper

import androidx.compose.runtime.MutableState

/** The TV-input wallpaper's picture helpers. */
object TvPreviewUtils {
    /** Lets the picture go as its effect leaves: the view stops playing and the two states are cleared. */
    @JvmStatic fun release(preview: TvPreview, first: MutableState<Any?>, second: MutableState<Any?>) {
        preview.view?.reset()
        preview.view = null
        first.value = null
        second.value = null
    }
}
