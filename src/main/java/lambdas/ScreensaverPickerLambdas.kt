/*
 * One Function2 class stands for three composable lambdas, chosen by id, with the composer as the
 * first argument. Ids 4 and 6 call their composable again with the stored arguments. Id 5 runs
 * only when the composer's check allows it, and gives the picker a selection callback kept in the
 * composition's remembered slot.
 */
package lambdas

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import compose.runtime.AppComposer
import compose.runtime.ComposeRuntime
import compose.runtime.EmptySlotHolder

/**
 * Lambda group. Ids 4 and 6 are the restart lambdas of NetworkStatusCard and ScreensaverPicker. Id 5 is the
 * content of the screensaver-mode row: the picker, whose choice is kept in pickedMode (the row's summary reads it).
 */
class ScreensaverPickerLambdas private constructor(
    private val first: Any?, private val second: Any?, private val id: Int, private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    constructor(changed: Int, id: Int, first: Any?, second: Any?) : this(first, second, id, changed)
    constructor(onClick: Function0<*>, id: Int, pickedMode: Any?) : this(onClick, pickedMode, id, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        val c = composer as AppComposer
        when (id) {
            // changed or 1 sets the lowest bit of the flags stored at construction before
            // updateChangedFlags adjusts them.
            4 -> app.launcher.ui.LauncherComposables.NetworkStatusCard(first as String?, second as ImageBitmap?, c, ComposeRuntime.updateChangedFlags(changed or 1))
            6 -> app.launcher.ui.LauncherComposables.ScreensaverPicker(first as Function0<*>, second as Function1<*, *>, c, ComposeRuntime.updateChangedFlags(changed or 1))
            else -> {
                val flags = (changedArg as Number).toInt()
                // Only the low two bits of the incoming flags decide here; when the check fails,
                // skipToGroupEnd keeps the group's last output.
                if (c.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val pickedMode = second as MutableState<Any?>
                    val changed = c.changedInstance(pickedMode)
                    var onSelect = c.rememberedValue()
                    // A new callback is made only when pickedMode is another instance or the slot
                    // still holds Empty, so the picker gets the same callback across
                    // recompositions.
                    if (changed || onSelect === EmptySlotHolder.Empty) {
                        onSelect = { mode: Any? -> pickedMode.value = mode }
                        c.updateRememberedValue(onSelect)
                    }
                    app.launcher.ui.LauncherComposables.ScreensaverPicker(first as Function0<*>, onSelect as Function1<*, *>, c, 0)
                } else {
                    c.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
