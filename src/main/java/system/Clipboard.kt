package system

import android.content.ClipboardManager
import android.content.Context

/** The application's clipboard, for contexts whose own lookup returns none. */
object Clipboard {
    val manager: Lazy<ClipboardManager?> = object : Lazy<ClipboardManager?> {
        @Volatile
        private var cached: ClipboardManager? = null

        // Looked up again until the application context is known.
        override val value: ClipboardManager?
            get() = cached ?: (Logs.app?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
                .also { cached = it }

        override fun isInitialized() = cached != null
    }
}
