package app.settings

import aerial.guard.ViewModelState
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.ImageBitmap
import diagnostics.AppLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import state.SettingsVariant
import kotlin.coroutines.Continuation

// The LaunchedEffect blocks of the settings screens. Each takes a Continuation argument that is always null.

/** Asks [requester] for focus once the frame with its node is laid out; a requester not yet attached is skipped. */
internal suspend fun focusAfterFrame(requester: FocusRequester) {
    withFrameNanos { }
    runCatching { requester.requestFocus() }
}

/** Logs the panel opening and closing. */
class VisibilityEffect(private val visible: Boolean, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppLog.d(if (visible) "settings shown" else "settings hidden")
    }
}

/**
 * Focus on show: kind 0 (device list) runs each time [visible] turns true; kinds 1..3 (status header,
 * accessibility, about) run once when the screen enters, if it is visible.
 */
class FocusOnShowEffect(
    private val visible: Boolean, private val requester: FocusRequester,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (visible) focusAfterFrame(requester)
    }
}

/** The main settings take focus on the inputs shortcut, or on the photo button for a non-default variant. */
class InitialFocusEffect(
    private val visible: Boolean, private val variant: SettingsVariant, private val photoFocus: FocusRequester,
    private val inputFocus: FocusRequester, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!visible) return
        focusAfterFrame(if (variant == SettingsVariant.Default) inputFocus else photoFocus)
    }
}

/**
 * The input list takes focus when shown: on its settings button when asked to ([focusSettings]) or when it lists
 * nothing, else on the first input.
 */
class InputFocusEffect(
    private val visible: Boolean, private val focusSettings: Boolean, private val list: List<*>,
    private val vm: ViewModelState, private val settingsFocus: FocusRequester, private val firstFocus: FocusRequester,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!visible) return
        focusAfterFrame(if (focusSettings || list.isEmpty()) settingsFocus else firstFocus)
    }
}

/** The footers' QR code: kind 0 the setup guide, kind 1 the news page (see [UpdateUrlJob]). */
class BitmapLoadEffect(
    private val context: Context, private val bitmapState: MutableState<ImageBitmap?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        UpdateUrlJob(context, bitmapState, kind).invoke()
    }
}

/**
 * Keeps the volume and brightness readings current while the panel is up (see [PeriodicRefreshJob]); the panel's
 * view model is the activity's [home.HomeViewModel].
 */
class StatusRefreshEffect(
    private val active: Boolean, private val hasController: Boolean, private val hasDisplay: Boolean,
    private val vm: ViewModelState, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PeriodicRefreshJob(active, hasController, hasDisplay, vm as home.HomeViewModel).invoke(scope)
    }
}

/** The settings panel re-reads the view model's state each time it opens. */
class PanelVisibilityEffect(
    private val visible: Boolean, private val vm: ViewModelState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (visible) vm.refresh()
    }
}

/** Checks for an update when the main settings open (off the main thread). */
class UpdateCheckEffect(
    private val context: Context, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val app = context.applicationContext ?: context
        withContext(Dispatchers.IO) { update.Updater.check(app) }
    }
}

/** Loads the release notes the about screen lists ([count] the newest). */
class NotesLoadEffect(
    private val count: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { update.Updater.loadNotes(count) }
    }
}
