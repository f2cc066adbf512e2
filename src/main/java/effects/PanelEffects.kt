package effects

import compose.runtime.AppComposer
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.ImageBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** The Home overlay's animated panel: runs the panel content (a composable lambda of one Boolean) as shown. */
class ContentWrapper(private val panel: lambdas.AppComposableLambda, @Suppress("UNUSED_PARAMETER") kind: Int) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        panel.invoke(true, composer as AppComposer, 54)
        return Unit
    }
}

/** Moves focus to [requester] when [active] (after a frame, so the target is attached). */
class FocusRequestEffect(
    private val active: Boolean, private val requester: FocusRequester,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!active) return
        delay(16)
        runCatching { requester.requestFocus() }
    }
}

/**
 * Loads what the Home overlay's panel shows while it is visible: the phone-remote address into [address] and its
 * QR code into [qrCode] (both null while the TV is offline).
 */
class PanelLoadEffect(
    private val visible: Boolean, private val context: Context, private val address: MutableState<Any?>,
    private val qrCode: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!visible) return
        val text = withContext(Dispatchers.IO) { app.settings.loadRemoteAddress(context) }
        address.value = text
        qrCode.value = if (text == null) null
        else withContext(Dispatchers.Default) { runCatching<ImageBitmap> { app.home.createQrCode(text) }.getOrNull() }
    }
}

/** Tells [onVisibleChanged] whether the Home overlay has settled in the shown state. */
class VisibilityCallbackEffect(
    private val onVisibleChanged: Function1<Any?, Any?>?, private val settled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onVisibleChanged?.invoke(settled)
    }
}
