package app.wallpaper

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The TV-input wallpaper's lifecycle observer (LambdaBlock kind 6): [resumed] follows whether Home is resumed, and
 * each return counts up [counter] so the picture tunes again.
 */
class StateObserver(private val resumed: MutableState<Any?>, private val kind: Int, private val counter: MutableIntState) :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                resumed.value = true
                counter.intValue += 1
            }
            Lifecycle.Event.ON_PAUSE -> resumed.value = false
            else -> Unit
        }
    }
}
