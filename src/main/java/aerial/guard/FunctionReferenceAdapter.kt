/*
 * Turns one untyped value into a call to the setter that `kind` picks, so a caller can hold any of
 * these settings writes behind one `Function1`. Most setters are reached by two kinds, such as 1
 * and 15. Each branch casts `value` to the type its setter takes.
 */
package aerial.guard

import settings.ClockHours
import settings.Effects
import settings.FeatureFlags
import settings.FocusStyle
import wallpaper.AerialQuality

/**
 * The one-argument setters the settings rows and the config receiver hand on as bound references: the
 * FeatureFlags `choose*` setters and the view model's slider steps. [kind] says which one.
 */
open class FunctionReferenceAdapter(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, extra: Int, private val kind: Int,
) : lambdas.BoundFunctionReference(arity, receiver, owner, name, signature, flags, extra), Function1<Any?, Any?> {
    /**
     * A value of the wrong type for its kind throws `ClassCastException`, such as a `Number` sent
     * to kind 1. A kind with no branch, such as 0 or 28, throws `IllegalStateException`.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            1, 15 -> FeatureFlags.chooseLargeClock(value as Boolean)
            2, 14 -> FeatureFlags.chooseClockRight(value as Boolean)
            3, 18 -> FeatureFlags.chooseOneRowHome(value as Boolean)
            4, 19 -> FeatureFlags.choosePeekNextRow(value as Boolean)
            5, 21 -> FeatureFlags.chooseHomePlate(value as Boolean)
            6, 22 -> FeatureFlags.chooseShowAllNames(value as Boolean)
            7, 24 -> FeatureFlags.chooseScreensaverClock(value as Boolean)
            8, 25 -> FeatureFlags.chooseScreensaverCaption(value as Boolean)
            // `adjustBrightness` works in tenths. At level 128 a value of 1 gives
            // round(1280/255f)=5, plus 1 is 6, which is written back as 153.
            9 -> (i as ViewModelState).adjustBrightness((value as Number).toInt())
            10 -> (i as ViewModelState).adjustVolume((value as Number).toInt())
            11 -> FeatureFlags.chooseWallpaperAlwaysMoves(value as Boolean)
            12 -> FeatureFlags.chooseFocusStyle(value as FocusStyle)
            13 -> FeatureFlags.chooseEffects(value as Effects)
            16 -> FeatureFlags.chooseClockHours(value as ClockHours)
            17 -> FeatureFlags.chooseShowWeather(value as Boolean)
            // `toInt` accepts any `Number`, so 2.7 becomes 2 columns.
            20 -> FeatureFlags.chooseHomeColumns((value as Number).toInt())
            23 -> FeatureFlags.chooseAerialQuality(value as AerialQuality)
            26 -> FeatureFlags.chooseScreensaverMinutes((value as Number).toInt())
            27 -> FeatureFlags.chooseBackStartsScreensaver(value as Boolean)
            else -> throw IllegalStateException("no setter for kind $kind")
        }
        // The result is always `Unit`, as the `Function1<Any?, Any?>` contract needs.
        return Unit
    }
}
