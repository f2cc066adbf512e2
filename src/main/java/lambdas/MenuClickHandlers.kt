package lambdas

import androidx.compose.runtime.MutableState

/**
 * Function0 click and back handlers:
 * id 12 and id 3 hand their captured choice to onSelect; id 2 makes the captured network device the selected one;
 * id 10 is the app menu's back handler (a sub page goes back to the main page, the main page dismisses the menu).
 */
class MenuClickHandlers(private val first: Any?, private val id: Int, private val second: Any?) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (id) {
            2 -> profile.DevicePrefs.selectDevice((second as system.InputSource).id)
            10 -> {
                val menu = second as MutableState<Any?>
                if (menu.value != app.wallpaper.MenuMode.Main) menu.value = app.wallpaper.MenuMode.Main
                else (first as Function0<Any?>).invoke()
            }
            else -> (first as Function1<Any?, Any?>).invoke(second)
        }
        return Unit
    }
}
