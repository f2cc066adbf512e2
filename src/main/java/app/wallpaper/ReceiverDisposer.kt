/*
 * Undoes a disposable effect's setup when it leaves composition. The observer is removed from the
 * lifecycle, and the receiver is unregistered only while the shared flag says it is registered.
 */
package app.wallpaper

import android.content.BroadcastReceiver
import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import kotlin.jvm.internal.Ref

/** Ends LambdaBlock kind 3's effect: the observer leaves [lifecycle] and a registered [receiver] is unregistered. */
class ReceiverDisposer(
    private val lifecycle: Lifecycle, private val observer: LifecycleObserver, private val registered: Ref.BooleanRef,
    private val context: Context, private val receiver: BroadcastReceiver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
        if (registered.element) {
            context.unregisterReceiver(receiver)
            // Clearing the shared flag stops a second unregister through this flag.
            registered.element = false
        }
    }
}
