package disposables

import androidx.compose.runtime.DisposableEffectResult

/** The `onDispose {}` result of an effect that has nothing to undo (the int, a kind, is not read). */
class SimpleDisposable(@Suppress("UNUSED_PARAMETER") kind: Int) : DisposableEffectResult {
    override fun dispose() {
    }
}
