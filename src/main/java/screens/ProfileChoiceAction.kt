package screens

import prefs.KidsMode
import profile.UserMode

/**
 * The click of a profile row: kind 0 picks the Kids profile, kind 1 the Elders one; [kids] is whether Kids is the
 * profile now, so picking the current one changes nothing.
 */
class ProfileChoiceAction(val kind: Int, val kids: Boolean) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> if (!kids) KidsMode.setMode(UserMode.Kids)
            else -> if (kids) KidsMode.setMode(UserMode.Elders)
        }
    }
}
