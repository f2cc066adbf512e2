package home

import android.content.BroadcastReceiver
import android.content.Context
import androidx.compose.runtime.DisposableEffectResult

/**
 * What a DisposableEffect of Home hands back (SwitchLambda).
 *
 * The receiver form (kind 5 of SwitchLambda, the battery widget) unregisters [receiver] from [context] when the
 * effect leaves the composition. The `(owner, kind, item)` form comes from library effects that share
 * SwitchLambda (kinds 14, 16-18 and its default: transitions and trackers); no app code creates those kinds, and
 * the real library disposes its own effects, so nothing is left to undo for them here.
 */
class DisposeAction private constructor(
    private val owner: Any?,
    private val kind: Int,
    private val item: Any?,
    private val context: Context?,
    private val receiver: BroadcastReceiver?,
) : DisposableEffectResult {
    /** Unregisters [receiver] from [context]; [scope] is the effect's scope. */
    constructor(scope: Any?, context: Context, receiver: BroadcastReceiver) : this(scope, -1, null, context, receiver)

    constructor(owner: Any?, kind: Int, item: Any?) : this(owner, kind, item, null, null)

    override fun dispose() {
        val receiver = receiver ?: return
        // A receiver that was never registered (registration threw) throws IllegalArgumentException here.
        runCatching { context?.unregisterReceiver(receiver) }
    }

    override fun toString(): String = "DisposeAction(kind=$kind, owner=$owner, item=$item)"
}
