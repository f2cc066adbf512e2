package J

import A.v_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import screensaver.MediaSource
import screensaver.SourceCategory

/**
 * R8 lambda group. Id 10 is the labeled switch row's focus callback: it records whether the row is focused and,
 * when it gains focus, hands the row's value text to onFocus. Id 9 is the media-source row's LazyRow content:
 * one tile per source in the given order; the selected source (the automatic one when none is chosen) takes
 * the focus requester, and a focused tile's label goes to the caption state.
 */
class e_2(private val first: Any?, private val second: Any?, private val third: Any?, private val id: Int) :
    Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        if (id == 9) {
            val ordered = first as List<MediaSource>
            val selectedId = media.MediaSourceRepository.getSelectedSourceId()
            val selected = ordered.filter { if (selectedId == null) it.kind == SourceCategory.Auto else it.id == selectedId }
            val row = app.launcher.ui.FeedItemRow(ordered, selected, second as FocusRequester?, third as MutableState<*>)
            (arg as LazyListScope).items(ordered.size) { index -> row.invoke(this, index, v_2.wrap(currentComposer), 0) }
            return Unit
        }
        val state = arg as FocusState
        val focused = third as MutableState<Any?>
        focused.value = state.isFocused
        if (state.isFocused) (first as Function1<Any?, Any?>).invoke(second)
        return Unit
    }
}
