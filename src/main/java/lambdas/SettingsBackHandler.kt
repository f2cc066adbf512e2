package lambdas

/**
 * The settings panel's back handler (id 5): on a sub page it goes back to the main page (ordinal 0),
 * on the main page it closes the panel.
 */
class SettingsBackHandler(private val screen: state.Screen, private val onClose: Function0<*>, private val vm: Any?, private val id: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        if (screen.ordinal != 0) (vm as home.HomeViewModel).page.value = state.Screen.values()[0]
        else onClose.invoke()
        return Unit
    }
}
