package input

/**
 * A key event as Home's key callback (app.wallpaper.KeyHandler) takes it: the Android event under [event]. Home's
 * content builds one from the Compose key event it receives ([of]).
 */
class KeyEventWrapper(@JvmField val event: android.view.KeyEvent) {
    companion object {
        @JvmStatic
        fun of(event: androidx.compose.ui.input.key.KeyEvent): KeyEventWrapper = KeyEventWrapper(event.nativeKeyEvent)
    }
}
