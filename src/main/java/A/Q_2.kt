package A

import androidx.compose.runtime.DisposableEffectResult

/** DisposableEffectResult: effects return one, and [a] is its dispose. */
interface Q_2 : DisposableEffectResult {
    fun a()

    override fun dispose() = a()
}
