package update

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Observable update state shared by the update screens. */
object UpdateLocals {
    /** An update flag the screens read and set; false until set. */
    @JvmField
    val localFlag: MutableState<Boolean> = mutableStateOf(false)
}
