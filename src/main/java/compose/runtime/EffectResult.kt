package compose.runtime

import androidx.compose.runtime.DisposableEffectResult

/** DisposableEffectResult: effects return one, and [a] is its dispose. */
interface EffectResult : DisposableEffectResult {
    fun a()

    override fun dispose() = a()
}
