package A

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

/** The restart scope that endRestartGroup hands back: [a] registers the restart lambda, wrapping the composer. */
class H0_2(private val scope: ScopeUpdateScope) {
    fun a(block: Function2<Any?, Any?, Any?>) = scope.updateScope { c: Composer, changed: Int -> block.invoke(v_2.wrap(c), changed) }
}
