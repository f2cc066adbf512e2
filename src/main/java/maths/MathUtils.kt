package maths

/** kotlin.ranges' coerceIn plus two UI-sound calls, as the drawing and settings code calls them. */
object MathUtils {
    /** `coerceIn(min, max)`. */
    @JvmStatic fun coerceIn(x: Float, min: Float, max: Float): Float = x.coerceIn(min, max)

    /** The UI click sound (see [compose.PressHelpers.playClickSound]). */
    @JvmStatic fun tick() = compose.PressHelpers.playClickSound()

    /** Opens the tone player again after the UI sound set changed to the app's own tones. */
    @JvmStatic fun restart() = feedback.Feedback.prepareAerial()
}
