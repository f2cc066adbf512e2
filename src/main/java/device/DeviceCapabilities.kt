/*
 * Works out the qualities from the default display's modes and HDR types and from the platform's
 * decoders; a query that fails or finds nothing leaves that quality out.
 */
package device

import android.content.Context
import android.hardware.display.DisplayManager
import android.media.MediaCodecList
import android.media.MediaFormat
import android.view.Display
import wallpaper.AerialQuality

/** What film qualities this TV can show: Auto and HD always, 4K with a 4K mode and decoder, Dolby Vision with both. */
object DeviceCapabilities {
    @JvmStatic
    fun supportedQualities(context: Context): Set<AerialQuality> {
        val result = linkedSetOf(AerialQuality.Auto, AerialQuality.Hd)
        // With no display service or no default display, only Auto and Hd come back.
        val display = (context.getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager)?.getDisplay(Display.DEFAULT_DISPLAY)
            ?: return result
        // Taking the longer side lets a 2160 by 3840 mode count as 4K as well.
        val uhdMode = display.supportedModes.any { maxOf(it.physicalWidth, it.physicalHeight) >= 3840 }
        val codecs = runCatching { MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.filter { !it.isEncoder } }
            .getOrDefault(emptyList())
        fun decodes(mime: String, width: Int, height: Int) = codecs.any { info ->
            mime in info.supportedTypes && runCatching {
                // A codec that lists the type but reports no video capabilities counts as able to
                // decode it; a capabilities query that throws counts as unable.
                info.getCapabilitiesForType(mime).videoCapabilities?.isSizeSupported(width, height) ?: true
            }.getOrDefault(false)
        }
        if (uhdMode && (decodes(MediaFormat.MIMETYPE_VIDEO_HEVC, 3840, 2160) || decodes(MediaFormat.MIMETYPE_VIDEO_AVC, 3840, 2160))) {
            result += AerialQuality.Uhd
        }
        @Suppress("DEPRECATION")
        val hdrTypes = display.hdrCapabilities?.supportedHdrTypes ?: IntArray(0)
        // Dolby Vision is checked at 1920 by 1080 only, so it does not depend on the 4K result.
        if (Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION in hdrTypes && decodes(MediaFormat.MIMETYPE_VIDEO_DOLBY_VISION, 1920, 1080)) {
            result += AerialQuality.DolbyVision
        }
        return result
    }
}
