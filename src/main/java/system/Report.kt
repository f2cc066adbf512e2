package system

import android.content.Context
import diagnostics.Diagnostics

/** The diagnostics report printed by `dumpsys activity ... report`. */
object Report {
    @JvmStatic
    fun build(context: Context): String = Diagnostics.buildDiagnosticsReport(context)
}
