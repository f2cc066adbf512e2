package app.aerial

import android.content.Context
import androidx.compose.runtime.MutableState
import apps.AppNames

/** The custom app names as the rename dialog saves them, once MainActivity set them up; see [AppNames]. */
object AppNameStore {
    val app: Context get() = AppNames.app ?: throw UninitializedPropertyAccessException("app")
    val names: MutableState<Map<String, String>> get() = AppNames.names
}
