package app.wallpaper

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/** Ends a lifecycle effect (LambdaBlock kind 6): the [observer] leaves [lifecycle]. */
class ObserverDisposer(private val lifecycle: Lifecycle, private val kind: Int, private val observer: LifecycleObserver) :
    DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
