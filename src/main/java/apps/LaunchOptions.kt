package apps

import androidx.compose.runtime.mutableStateOf

/** Launch options. resolveExplicit: implicit intents are resolved to one component before starting. */
object LaunchOptions {
    @JvmField
    val resolveExplicit = mutableStateOf(false)
}
