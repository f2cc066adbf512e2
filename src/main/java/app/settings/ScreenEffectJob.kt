/*
 * One suspend invoke carries several screen side effects, and the kind fixed at construction picks
 * the branch that runs. Each public constructor packs its typed arguments into the untyped owner,
 * input, primary and secondary slots, and invoke casts them back by kind, so a slot's meaning
 * depends on the kind. Every branch acts only when forceReady is true, though kind 2 clears its
 * preview and kind 3 detects the display mode before that check. Results reach the caller through
 * the MutableState objects it passes in.
 */
package app.settings

import android.content.Context
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import app.device.detectDisplayMode
import app.display.DisplayConfig
import app.display.DisplayMode
import app.display.DisplayModeSwitcher
import app.home.HomeTab
import home.HomeViewModel
import app.home.createQrCode
import app.wallpaper.applyOrder
import app.wallpaper.isTvDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Several screen effects share this class; [kind] picks the one that runs:
 * 0 focuses a tab, 1 applies a pending reorder, 2 refreshes a preview snapshot,
 * 3 switches the display mode, 4 loads the remote address and its QR code.
 */
class ScreenEffectJob private constructor(
    private val kind: Int,
    private val forceReady: Boolean,
    private val owner: Any?,
    private val input: Any?,
    private val primary: Any?,
    private val secondary: Any?
) {
    /**
     * Kind 3: owner holds the context, input the config, primary the visibility state and
     * secondary the current-mode state.
     */
    constructor(
        context: Context,
        forceReady: Boolean,
        config: DisplayConfig,
        visibleState: MutableState<Boolean>,
        modeState: MutableState<DisplayMode>
    ) : this(3, forceReady, context, config, visibleState, modeState)

    /**
     * Kind 2: primary holds the preview state, secondary the layer.
     */
    constructor(
        forceReady: Boolean,
        previewState: MutableState<ImageBitmap?>,
        layer: GraphicsLayer
    ) : this(2, forceReady, null, null, previewState, layer)

    /**
     * Kind 1: owner is the view model, input the selection state, and the items and positions go
     * to applyOrder.
     */
    constructor(
        forceReady: Boolean,
        viewModel: HomeViewModel,
        selectedState: MutableState<Boolean>,
        items: List<*>,
        positions: HashMap<*, *>
    ) : this(1, forceReady, viewModel, selectedState, items, positions)

    /**
     * Serves kinds 0 and 4, whose branches read only input, primary and secondary; owner stays
     * null.
     */
    constructor(
        forceReady: Boolean,
        input: Any,
        primary: Any,
        secondary: Any,
        kind: Int
    ) : this(kind, forceReady, null, input, primary, secondary)

    @Suppress("UNCHECKED_CAST")
    suspend fun invoke() {
        when (kind) {
            0 -> {
                if (!forceReady) {
                    return
                }
                // One frame passes so the requesters' nodes can attach first; runCatching drops a
                // failed requestFocus.
                withFrameNanos { }
                val tab = input as HomeTab
                val personalizeFocus = primary as FocusRequester
                val otherFocus = secondary as FocusRequester
                runCatching {
                    if (tab == HomeTab.Personalize) {
                        personalizeFocus.requestFocus()
                    } else {
                        otherFocus.requestFocus()
                    }
                }
            }
            1 -> {
                val viewModel = owner as HomeViewModel
                // All three must hold: ready, in edit mode, and with pending changes; otherwise
                // nothing is reset.
                if (!forceReady || !viewModel.isEditing.value || !viewModel.hasPendingChanges()) {
                    return
                }
                withFrameNanos { }
                val selectedState = input as MutableState<Boolean>
                selectedState.value = false
                applyOrder(primary as List<*>, secondary as HashMap<*, *>, 0)
                viewModel.isEditing.value = false
            }
            2 -> {
                val previewState = primary as MutableState<ImageBitmap?>
                // Cleared before the ready and API checks, so a run that stops there leaves no old
                // snapshot shown.
                previewState.value = null
                if (!forceReady || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    return
                }
                // The loop ends only when the coroutine is cancelled at a delay; captures come at
                // 0.45 s, 30.45 s, 60.45 s and so on.
                delay(450)
                // Re-capture the layer every 30 seconds; a failed capture clears the preview.
                while (true) {
                    val layer = secondary as GraphicsLayer
                    previewState.value = runCatching { layer.toImageBitmap() }.getOrNull()
                    delay(30000)
                }
            }
            3 -> {
                val context = owner as Context
                val mode = detectDisplayMode(context)
                val visibleState = primary as MutableState<Boolean>
                // For example, when the detected mode equals the state's mode, no switch is made.
                if (visibleState.value && forceReady && mode != (secondary as MutableState<DisplayMode>).value) {
                    DisplayModeSwitcher.switchMode(context, input as DisplayConfig, mode, isTvDevice())
                }
            }
            else -> {
                if (!forceReady) {
                    return
                }
                val context = input as Context
                // The lookup runs on the IO dispatcher, and the address state is set even when it
                // is null.
                val address = withContext(Dispatchers.IO) { loadRemoteAddress(context) }
                (primary as MutableState<String?>).value = address
                val qrCodeState = secondary as MutableState<ImageBitmap?>
                var qrCode: ImageBitmap? = null
                if (address != null) {
                    qrCode = withContext(Dispatchers.Default) { createQrCode(address) }
                }
                // Offline the address is null, no QR code is drawn and the state is reset to null,
                // clearing an earlier code.
                qrCodeState.value = qrCode
            }
        }
    }
}
