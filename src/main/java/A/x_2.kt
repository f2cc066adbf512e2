package A

/** R8 lambda group; id 8 is the restart lambda of NotesList. */
class x_2(private val notes: List<*>, private val changed: Int, private val id: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        app.settings.SettingsScreen.NotesList(notes, composer as v_2, b_2.B(changed or 1))
        return Unit
    }
}
