package compose.runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

/** The restart scope that endRestartGroup hands back: [updateScope] registers the restart lambda, wrapping the composer. */
class RestartScope(private val scope: ScopeUpdateScope) {
    fun updateScope(block: Function2<Any?, Any?, Any?>) = scope.updateScope { c: Composer, changed: Int -> block.invoke(AppComposer.wrap(c), changed) }
}
