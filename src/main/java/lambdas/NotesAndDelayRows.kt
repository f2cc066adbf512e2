package lambdas

import android.content.Context
import android.content.Intent
import android.provider.Settings
import app.launcher.ui.LauncherComposables
import ui.TextComposables
import compose.runtime.AppComposer
import compose.runtime.ComposeRuntime
import compose.runtime.EmptySlotHolder

/**
 * Lambda group. Id 8 is the restart lambda of NotesList. Ids 9 and 10 are contents of settings rows:
 * 9, the "films in apps" row, is a yes/no choice that stores the setting and then calls the row's [captured]
 * callback; 10, the screensaver's start delay while the TV's own screensaver is used, is a button showing the
 * TV's delay that opens the TV's screensaver settings (the delay is the TV's, so it is changed there).
 */
class NotesAndDelayRows private constructor(private val captured: Any?, private val changed: Int, private val id: Int) :
    Function2<Any?, Any?, Any?> {
    constructor(notes: List<*>, changed: Int, id: Int) : this(notes as Any?, changed, id)
    constructor(id: Int, captured: Any?) : this(captured, 0, id)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        val c = composer as AppComposer
        when (id) {
            8 -> app.settings.SettingsScreen.NotesList(captured as List<*>, c, ComposeRuntime.updateChangedFlags(changed or 1))
            else -> {
                val flags = (changedArg as Number).toInt()
                if (!c.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    c.skipToGroupEnd()
                    return Unit
                }
                if (id == 9) filmInApp(c, captured as Function0<*>) else systemDelay(c, captured as Context)
            }
        }
        return Unit
    }

    private fun filmInApp(c: AppComposer, onChanged: Function0<*>) {
        val changed = c.changedInstance(onChanged)
        var onSelect = c.rememberedValue()
        if (changed || onSelect === EmptySlotHolder.Empty) {
            onSelect = { on: Any? -> state.FilmInAppsSetting.setEnabled(on as Boolean); onChanged.invoke(); Unit }
            c.updateRememberedValue(onSelect)
        }
        LauncherComposables.YesNoChooser(onSelect as Function1<*, *>, c, 0)
    }

    private fun systemDelay(c: AppComposer, context: Context) {
        val timeout = runCatching { Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_OFF_TIMEOUT) }
            .getOrDefault(-1)
        val minutes = if (timeout <= 0 || timeout == Int.MAX_VALUE) 0 else maxOf(1, timeout / 60000)
        val label = if (minutes == 0) TextComposables.resourceString(2131493088, c) else TextComposables.resourceString(2131493087, arrayOf(minutes), c)
        val changed = c.changed(context)
        var onClick = c.rememberedValue()
        if (changed || onClick === EmptySlotHolder.Empty) {
            onClick = {
                runCatching { context.startActivity(Intent(Settings.ACTION_DREAM_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
                    .onFailure { diagnostics.AppLog.d("no screensaver settings: ${it.javaClass.simpleName}") }
                Unit
            }
            c.updateRememberedValue(onClick)
        }
        LauncherComposables.PrimaryButton(label, onClick as Function0<*>, null, c, 0, 8)
    }
}
