package diagnostics

import android.content.Context

/**
 * The brightness reading the view model loads: [lookup] reads the setting of
 * [BrightnessSetting.brightnessTarget] as a fraction of its normal top (null when Aerial has no setting to work
 * with) and records in [boosted] whether the value was above that top.
 */
object BrightnessReading {
    @JvmField
    @Volatile
    var boosted: Boolean? = null

    @JvmStatic
    fun lookup(context: Context, allowSystem: Boolean): Float? {
        val target = BrightnessSetting.brightnessTarget(context, allowSystem)
        val raw = target?.read(context)
        if (target == null || raw == null) {
            boosted = null
            return null
        }
        boosted = raw > target.max
        return (raw.toFloat() / target.max).coerceIn(0f, 1f)
    }
}
