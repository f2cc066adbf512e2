/*
 * Runs one of several coroutine bodies chosen by kind: a cross-fade between shown values, a
 * delayed selection hand-off, a frame-aligned request send, a slideshow step that loads an image
 * and advances an index, a mutex-guarded scope, an animate-and-report step, and the loop that
 * fills a MutableStateFlow from an upstream Flow under a SharingStarted policy. Each constructor
 * fixes kind and places its captured values in the slots first to fourth. invoke reads those slots
 * back by casting, so a constructor's slot layout must match the branch it selects. The sharing
 * branch creates a further kind-10 instance to handle each SharingCommand.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import lambdas.MediaSourceClick
import android.graphics.Rect
import android.view.ScrollCaptureSession
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.MotionDurationScale
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.unit.IntRect
import androidx.lifecycle.Lifecycle
import theme.Easings
import app.model.Wallpaper
import app.request.RequestSender
import app.util.Events
import app.wallpaper.ImageLoader
import app.wallpaper.RequestFactory
import app.wallpaper.SlideshowSettings
import java.util.HashMap
import java.util.concurrent.CancellationException
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.NO_VALUE
import kotlinx.coroutines.job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import androidx.compose.runtime.withFrameNanos

/**
 * A suspend block whose behaviour is selected by [kind]; the captured values
 * are kept in [first], [second], [third] and [fourth].
 */
class SuspendTask : suspend (Any?) -> Unit {
    /**
     * Selects the branch in invoke; any value without its own case falls to the else branch, which
     * reads the slots as sharing setup.
     */
    val kind: Int
    /**
     * The slots are untyped, and what each one holds depends on kind; first and second are set
     * only by constructors.
     */
    val first: Any?
    val second: Any?
    var third: Any? = null
    var fourth: Any? = null

    /**
     * Kind 4 keeps the mutex in first and the block in second; completion is accepted but not
     * stored.
     */
    constructor(mutex: Mutex, block: suspend CoroutineScope.() -> Unit, completion: Continuation<*>?) {
        kind = 4
        first = mutex
        second = block
    }

    /**
     * Kind 5 keeps the lifecycle in third, the state in first and the block in second.
     */
    constructor(
        lifecycle: Lifecycle,
        state: Lifecycle.State,
        block: suspend CoroutineScope.() -> Unit,
        completion: Continuation<*>?
    ) {
        kind = 5
        third = lifecycle
        first = state
        second = block
    }

    /**
     * Kind 1 keeps the callback in fourth, the pending flag in first, the shown flag in second and
     * the selection in third.
     */
    constructor(
        callback: (Any?) -> Any?,
        pending: MutableState<Boolean>,
        shown: MutableState<Boolean>,
        selection: MutableState<*>,
        completion: Continuation<*>?
    ) {
        kind = 1
        fourth = callback
        first = pending
        second = shown
        third = selection
    }

    /**
     * Generic layouts: each parameter name gives the slot it fills, and slots that are not passed
     * stay null.
     */
    constructor(first: Any?, second: Any?, completion: Continuation<*>?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * The sharing branch uses this form for kind 10, with the upstream in third, the shared flow
     * in first and the initial value in second.
     */
    constructor(third: Any?, first: Any?, second: Any?, completion: Continuation<*>?, kind: Int) {
        this.kind = kind
        this.third = third
        this.first = first
        this.second = second
    }

    constructor(fourth: Any?, third: Any?, first: Any?, second: Any?, completion: Continuation<*>?, kind: Int) {
        this.kind = kind
        this.fourth = fourth
        this.third = third
        this.first = first
        this.second = second
    }

    /**
     * Kind 3 keeps the list in fourth, the settings in third, the index in second and the
     * displayed pair in first.
     */
    constructor(
        items: List<*>,
        settings: SlideshowSettings?,
        index: MutableIntState,
        current: MutableState<*>,
        completion: Continuation<*>?
    ) {
        kind = 3
        fourth = items
        third = settings
        second = index
        first = current
    }

    override suspend fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                // Cross-fade from the shown value to the new target.
                val progress = third as Animatable<Float, AnimationVector1D>
                val current = first as MutableState<Any?>
                val target = fourth
                val previous = second as MutableState<Any?>
                // The identity check means that invoking again with the target already shown does
                // not restart the fade.
                if (target === current.value) {
                    return
                }
                var outgoing = current.value
                current.value = target
                // With a null on either side there is nothing to fade between, so the target is
                // shown at full progress.
                if (outgoing == null || target == null) {
                    previous.value = null
                    progress.snapTo(1.0f)
                    return
                }
                // At or below halfway, the older outgoing value is still the more visible one, so
                // it stays as the fade-out source. Example: with previous A, current B, progress
                // 0.3 and new target C, the fade runs A to C. At 0.7 it runs B to C.
                if (!(progress.value > 0.5f)) {
                    val older = previous.value
                    if (older != null) {
                        outgoing = older
                    }
                }
                previous.value = outgoing
                // previous is cleared only after the 450 ms animation completes; cancellation
                // mid-fade leaves it set.
                progress.snapTo(0.0f)
                progress.animateTo(1.0f, tween(450, easing = Easings.STANDARD))
                previous.value = null
            }
            1 -> {
                // After a short delay, hand a pending selection to the callback.
                val pending = first as MutableState<Boolean>
                // pending is checked only after the delay, so clearing it during the 550 ms wait
                // cancels the hand-off.
                delay(550L)
                if (pending.value) {
                    (second as MutableState<Boolean>).value = true
                    pending.value = false
                    Events.dispatch()
                    (fourth as (Any?) -> Any?).invoke((third as MutableState<*>).value)
                }
            }
            2 -> {
                val key = first as String? ?: return
                // Waits for the next frame before building and sending the request.
                withFrameNanos { }
                val map = second as HashMap<*, *>
                // Any exception from create or send is discarded and the block completes normally.
                runCatching {
                    RequestSender.send(RequestFactory.create(map, key))
                }
            }
            3 -> {
                // Load the item at the current index, then advance after 18 seconds.
                val items = fourth as List<Wallpaper>
                val index = second as MutableIntState
                if (items.isEmpty()) {
                    return
                }
                // When settings exist and the index is 0, the load is skipped and only the wait
                // and advance run.
                if (third == null || index.intValue != 0) {
                    // mod keeps the ever-growing index in range: with 3 items, index 4 loads item
                    // 1.
                    val item = items[index.intValue.mod(items.size)]
                    val image = withContext(Dispatchers.Default, ImageLoader(item, null, 1))
                    // A null image leaves the displayed pair unchanged.
                    if (image != null) {
                        (first as MutableState<Any?>).value = Pair(index.intValue, image)
                    }
                }
                // The index advances only after the full 18 s, so cancellation during the wait
                // leaves it as it was.
                delay(18000L)
                index.intValue = index.intValue + 1
            }
            4 -> {
                (first as Mutex).withLock {
                    // coroutineScope waits for every child started by the block before the lock is
                    // released.
                    coroutineScope { (second as suspend CoroutineScope.() -> Unit).invoke(this) }
                }
            }
            6 -> {
                // Animate to a new target and report the resulting value.
                val animatable = third as Animatable<Any?, AnimationVector>
                // When the value already equals the target, the block neither restarts the
                // animation nor calls the callback.
                if (fourth == animatable.targetValue) {
                    return
                }
                // The spec is read from its State at call time; after the animation completes, the
                // callback gets the final value, or is skipped if null.
                animatable.animateTo(fourth, (first as State<AnimationSpec<Any?>>).value)
                (second as State<((Any?) -> Any?)?>).value?.invoke(animatable.value)
            }
            10 -> {
                val shared = first as MutableStateFlow<Any?>
                // Here the receiver is the command delivered by collectLatest.
                when (receiver as SharingCommand) {
                    // Collects until collectLatest cancels it when a different command arrives.
                    SharingCommand.START -> (third as Flow<Any?>).collect(shared)
                    // Nothing to do, since the previous collection has already been cancelled.
                    SharingCommand.STOP -> {}
                    SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                        val initial = second
                        // NO_VALUE means no initial value exists to reset to.
                        if (initial === NO_VALUE) {
                            throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                        }
                        // Emitting the initial value puts the state flow back to its starting
                        // value.
                        shared.tryEmit(initial)
                    }
                }
            }
            else -> {
                // Start collecting the upstream into the shared flow according to the start policy.
                val started = fourth as SharingStarted
                val upstream = third as Flow<Any?>
                val shared = first as MutableStateFlow<Any?>
                // Eagerly starts collecting immediately and never returns while the upstream runs.
                if (started === SharingStarted.Eagerly) {
                    upstream.collect(shared)
                    return
                }
                if (started !== SharingStarted.Lazily) {
                    // Other policies turn the subscriber count into commands; repeated commands
                    // are dropped, and each new one is handled by a kind-10 task.
                    started.command(shared.subscriptionCount)
                        .distinctUntilChanged()
                        .collectLatest(SuspendTask(upstream, shared, second, null, 10))
                    return
                }
                // Lazily waits for the first subscriber and then collects without ever stopping.
                shared.subscriptionCount.first { it > 0 }
                upstream.collect(shared)
            }
        }
    }
}
