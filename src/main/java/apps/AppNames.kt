package apps

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** The names the user gave apps (package to name), kept as JSON in prefs "settings" key "app_names". */
object AppNames {
    @Volatile var app: Context? = null

    @JvmField
    val names: MutableState<Map<String, String>> = mutableStateOf(emptyMap())

    /** The user's name for [packageName], or null. */
    @JvmStatic fun nameOf(packageName: String): String? = names.value[packageName]
}
