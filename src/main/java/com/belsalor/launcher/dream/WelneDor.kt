/*
 * Hosts the screensaver as an Android dream by being its own lifecycle and saved-state owner,
 * which a ComposeView outside an activity needs. onCreate restores state and reaches CREATED,
 * attaching builds the content and registers the screen-off receiver, dreaming moves between
 * RESUMED and CREATED, and detaching unregisters it and clears instance.
 */
package com.belsalor.launcher.dream

import android.content.Intent
import android.content.IntentFilter
import android.service.dreams.DreamService
import android.view.KeyEvent
import com.belsalor.launcher.MainActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import display.CanvasDensity
import welnedor.guard.DreamSpacingFunction
import welnedor.guard.GuardReceiver

/**
 * The launcher's own screensaver as the system's dream: the screensaver content at the launcher's
 * canvas density. Turning the screen off ends it.
 */
class WelneDor : DreamService(), LifecycleOwner, SavedStateRegistryOwner {
    private val registry = LifecycleRegistry(this)
    private val savedState = SavedStateRegistryController.create(this)
    private var screenOff: GuardReceiver? = null

    override val lifecycle: Lifecycle get() = registry
    override val savedStateRegistry: SavedStateRegistry get() = savedState.savedStateRegistry

    override fun onCreate() {
        super.onCreate()
        // Runs while the lifecycle is still INITIALIZED, as the saved-state controller requires;
        // null means nothing to restore.
        savedState.performRestore(null)
        registry.currentState = Lifecycle.State.CREATED
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        instance = this
        // Non-interactive, so the superclass's dispatchKeyEvent wakes from the dream on a key
        // instead of handing it to the content.
        isInteractive = false
        isFullscreen = true
        val density = CanvasDensity.of(resources.displayMetrics)
        val view = ComposeView(this)
        // Owners go on both the ComposeView and the decor view, since Compose finds them by
        // walking up the view tree.
        view.setViewTreeLifecycleOwner(this)
        view.setViewTreeSavedStateRegistryOwner(this)
        window?.decorView?.let {
            it.setViewTreeLifecycleOwner(this)
            it.setViewTreeSavedStateRegistryOwner(this)
        }
        view.setContent {
            @Suppress("UNCHECKED_CAST")
            val body = DreamSpacingFunction(density, this) as Function2<Any?, Any?, Any?>
            body(compose.runtime.AppComposer.wrap(currentComposer), 1)
        }
        setContentView(view)
        val receiver = GuardReceiver(0, this)
        // Kept so onDetachedFromWindow unregisters this same receiver.
        screenOff = receiver
        ContextCompat.registerReceiver(
            this, receiver, IntentFilter(Intent.ACTION_SCREEN_OFF), ContextCompat.RECEIVER_EXPORTED
        )
    }

    // A key wakes the dream; the rest of its press (its repeats and its up) reaches Home, which swallows it.
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (!isInteractive && event.action == KeyEvent.ACTION_DOWN) {
            // Read later by MainActivity; only the down press of a key while non-interactive is
            // recorded.
            MainActivity.wakeKeyCode = event.keyCode
            MainActivity.lastWakeTime = event.eventTime
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onDreamingStarted() {
        super.onDreamingStarted()
        registry.currentState = Lifecycle.State.RESUMED
    }

    override fun onDreamingStopped() {
        // Lowered before the superclass stops dreaming, the reverse of the order onDreamingStarted
        // uses.
        registry.currentState = Lifecycle.State.CREATED
        super.onDreamingStopped()
    }

    override fun onDetachedFromWindow() {
        // runCatching absorbs the exception unregisterReceiver throws for a receiver no longer
        // registered.
        screenOff?.let { runCatching { unregisterReceiver(it) } }
        screenOff = null
        // Cleared only if it still points here, so a newer dream's reference survives.
        if (instance === this) instance = null
        super.onDetachedFromWindow()
    }

    override fun onDestroy() {
        registry.currentState = Lifecycle.State.DESTROYED
        super.onDestroy()
    }

    companion object {
        @Volatile
        @JvmField
        var instance: WelneDor? = null
    }
}
