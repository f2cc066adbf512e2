package shape

import androidx.compose.foundation.ScrollState
import app.aerial.StateHolder

/** A [ScrollState] as SwitchLambda reads it: the scroll [offset] and the [extent] (its maxValue). */
class ShapeSpec(@JvmField val scroll: ScrollState) {
    @JvmField val offset: StateHolder = StateHolder.reading { scroll.value }
    @JvmField val extent: StateHolder = StateHolder.reading { scroll.maxValue }
}
