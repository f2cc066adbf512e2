package update

import android.content.Context
import app.update.SelfCompile

/** The self compile as the config receiver names it; see [SelfCompile]. */
object SelfCompiler {
    @JvmStatic fun compile(context: Context, silentInstall: Boolean) = SelfCompile.compile(context, silentInstall)
}
