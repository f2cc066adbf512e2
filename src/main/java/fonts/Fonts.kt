package fonts

import android.content.Context
import app.settings.ContextTask

/** Warms up the app's typefaces (thread AerialFonts) so the first frames do not wait for them. */
object Fonts {
    @JvmStatic
    fun load(context: Context) {
        // Any variant other than 0 and 1 is the font warm-up.
        ContextTask(context, 2).invoke()
    }
}
