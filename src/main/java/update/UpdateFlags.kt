package update

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Whether a newer version is known (the main settings show the update button while it is). */
object UpdateFlags {
    @JvmField
    val available: MutableState<Boolean> = mutableStateOf(false)
}
