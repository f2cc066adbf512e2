package disposables

import androidx.compose.runtime.DisposableEffectResult

/** The `onDispose {}` result of an effect that has nothing to undo (the int is R8's lambda-group id). */
class SimpleDisposable(@Suppress("UNUSED_PARAMETER") kind: Int) : DisposableEffectResult {
    override fun dispose() {
    }
}
