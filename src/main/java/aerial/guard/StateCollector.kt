/*
 * Reacts to flow values in one of several ways, picked by kind, with target holding whatever that
 * way acts on. Kind 0 schedules or cancels the screensaver, and kind 1 adds each value to an int
 * state. Kinds 2 and 3 skip an ExoPlayer back or forward, and kind 4 fades an Animatable in. Kind
 * 6 stores the first value and aborts collection, and every other kind passes non-null values
 * downstream. The file-level Suppress allows the internal AbortFlowException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package aerial.guard

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableIntState
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.belsalor.launcher.MainActivity
import control.ControlTask
import diagnostics.IdleCheck
import diagnostics.ScreensaverScheduler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import settings.AppSettings
import ui.PlayerScreen

/**
 * A target whose type does not match the kind fails its cast with ClassCastException on the first
 * emit.
 */
class StateCollector(val kind: Int, val target: Any?) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            // True schedules only if the screensaver is enabled and the activity is idle. False
            // always cancels.
            0 -> if (value as Boolean) {
                val activity = target as MainActivity
                if (AppSettings.screensaverEnabled() && IdleCheck.isIdle(activity)) {
                    // The activity is updated even when a post is already pending. The scheduled
                    // flag keeps a second ControlTask(3) from being posted.
                    ScreensaverScheduler.activity = activity
                    if (!ScreensaverScheduler.scheduled) {
                        ScreensaverScheduler.scheduled = true
                        ScreensaverScheduler.handler.post(ControlTask(3))
                    }
                }
            } else {
                ScreensaverScheduler.cancel()
            }
            1 -> {
                // Any Number is truncated by toInt, so 2.7 becomes 2. A state of 5 with a step of
                // -1 becomes 4.
                val step = (value as Number).toInt()
                val state = target as MutableIntState
                state.intValue = state.intValue + step
            }
            2 -> {
                val step = (value as Number).toInt()
                val player = (target as PlayerScreen).state.player
                if (player != null) {
                    // Negative steps go back; zero and positive steps go forward.
                    if (step < 0) {
                        (player as ExoPlayer).seekToPrevious()
                    } else {
                        (player as ExoPlayer).seekToNext()
                    }
                    val playerImpl = player as ExoPlayer
                    // An idle player, for example one never prepared, is prepared so the new item
                    // can load.
                    if (playerImpl.playbackState == Player.STATE_IDLE) {
                        playerImpl.prepare()
                    }
                }
            }
            3 -> {
                val step = (value as Number).toInt()
                val player = target as ExoPlayer
                // This acts only when the timeline has at least one window.
                if (!player.currentTimeline.isEmpty) {
                    if (step < 0) {
                        player.seekToPrevious()
                    } else {
                        player.seekToNext()
                    }
                    if (player.playbackState == Player.STATE_IDLE) {
                        player.prepare()
                    }
                }
            }
            4 -> {
                val fade = target as Animatable<Float, AnimationVector1D>
                // A false value, or a fade already at 1, does nothing. animateTo suspends for the
                // 1200 ms, so the next emission waits until it ends.
                if (value as Boolean && fade.value < 1.0f) {
                    fade.animateTo(1.0f, tween(1200, easing = easing.FadeInEasing.FastOutSlowIn))
                }
            }
            // Keeps the first value and ends the collection
            6 -> {
                (target as Ref.ObjectRef<Any?>).element = value
                // The exception carries this collector as its owner, so the flow operator that
                // owns it can stop collection after the first value.
                throw AbortFlowException(this)
            }
            // Passes on only values that are not null
            else -> {
                val downstream = target as FlowCollector<Any?>
                // Nulls are dropped. Kind 5, which has no branch of its own, ends up here too.
                if (value != null) {
                    downstream.emit(value)
                }
            }
        }
    }
}
