/*
 * Stores the arguments of one StatusHeader or AccessibilitySection call and, when invoked with a
 * composer, makes that call again with the lowest changed bit set; kind picks which call is made.
 */
package app.settings

import compose.runtime.ComposeRuntime
import compose.runtime.AppComposer
import aerial.guard.ViewModelState
import java.time.LocalDateTime

/**
 * Restart lambda of two screens: kind 0 [SettingsScreen.StatusHeader] (vm, time, visible), kind 1
 * [SettingsScreen.AccessibilitySection] (vm, visible, onOpen).
 */
class ScreenRestart private constructor(
    private val kind: Int, private val vm: ViewModelState, private val time: LocalDateTime?, private val visible: Boolean,
    private val onOpen: Function1<*, *>?, private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Kind 0 is fixed here, and onOpen stays null.
     */
    constructor(vm: ViewModelState, time: LocalDateTime, visible: Boolean, changed: Int) : this(0, vm, time, visible, null, changed)
    /**
     * Here time stays null, and the caller passes kind last.
     */
    constructor(vm: ViewModelState, visible: Boolean, onOpen: Function1<*, *>, changed: Int, kind: Int) :
        this(kind, vm, null, visible, onOpen, changed)

    override fun invoke(composer: Any?, ignored: Any?): Any? {
        val c = composer as AppComposer
        // Any kind other than 0 takes the AccessibilitySection call.
        when (kind) {
            0 -> SettingsScreen.StatusHeader(vm, time!!, visible, c, ComposeRuntime.updateChangedFlags(changed or 1))
            else -> SettingsScreen.AccessibilitySection(vm, visible, onOpen!!, c, ComposeRuntime.updateChangedFlags(changed or 1))
        }
        return Unit
    }
}
