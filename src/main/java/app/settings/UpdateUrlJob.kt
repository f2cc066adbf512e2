/*
 * Reads the TV id, builds the update URL, renders it as a QR bitmap on Dispatchers.Default, then
 * publishes the bitmap to qrCodeState. Any kind other than 0 takes the URL form without the setup
 * flag.
 */
package app.settings

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import app.config.AppConfig
import app.display.TvDevice
import app.home.createQrCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Builds the update page link and renders it as a QR code; [kind] 0 adds the setup flag. */
class UpdateUrlJob(
    private val context: Context,
    private val qrCodeState: MutableState<ImageBitmap?>,
    private val kind: Int
) {
    suspend fun invoke() {
        val tvCode = TvDevice.idFor(context)
        // A null id leaves the tv parameter out, so the URL ends at f=standard.
        val tvParam = tvCode?.let { "&tv=$it" } ?: ""
        val url = if (kind == 0) {
            "https://updates.example/update/#setup=1&v=" + AppConfig.versionName + "&f=standard" + tvParam
        } else {
            "https://updates.example/update/#v=" + AppConfig.versionName + "&f=standard" + tvParam
        }
        // The state is set only after rendering returns, back in the caller's context.
        val qrCode = withContext(Dispatchers.Default) { createQrCode(url) }
        qrCodeState.value = qrCode
    }
}
