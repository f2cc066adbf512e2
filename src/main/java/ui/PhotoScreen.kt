package ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** The photo screen's state: [showing] is true once a photo has faded in. */
class PhotoScreen {
    @JvmField val showing: MutableState<Boolean> = mutableStateOf(false)
}
