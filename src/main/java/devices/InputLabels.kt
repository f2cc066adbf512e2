package devices

import androidx.compose.runtime.MutableState
import app.aerial.FolderInfo
import app.aerial.FolderKind
import app.aerial.FolderLookup

/** What the user set for an input: its own [label] (null when none) and the kind of device behind it ([type]). */
class InputLabel(@JvmField val label: String?, @JvmField val type: InputType?)

/** The kind of device behind an input, with the string that names it ([labelRes]). */
class InputType private constructor(@JvmField val kind: FolderKind) {
    @JvmField val labelRes: Int = kind.titleRes

    companion object {
        private val all = FolderKind.entries.associateWith { InputType(it) }

        @JvmStatic fun of(kind: FolderKind): InputType = all.getValue(kind)
    }
}

/** The labels and kinds set per input in the item menu (kept by [FolderLookup]). */
object InputLabels {
    /** The observable store; reading it makes a composition follow changes. */
    @JvmField val cache: MutableState<Map<String, FolderInfo>> = FolderLookup.store

    /** What is set for the input [id], or null when nothing is. */
    @JvmStatic
    fun find(id: String?): InputLabel? {
        val info = FolderLookup.find(id) ?: return null
        return InputLabel(info.label, InputType.of(info.kind))
    }
}
