package app.settings

import androidx.compose.runtime.DisposableEffectResult
import update.Failed
import update.Idle
import update.Updater

/**
 * What the About page's DisposableEffect leaves behind ([kind] 0): when the page goes, an update failure it was
 * showing is cleared, so the next visit starts from a plain status.
 */
class EffectCleanup(@Suppress("UNUSED_PARAMETER") kind: Int) : DisposableEffectResult {
    override fun dispose() {
        if (Updater.status() is Failed) Updater.post(Idle)
    }
}
