package player

import android.media.tv.TvContract
import android.media.tv.TvView

/** Tunes [view] to the input [input] once it runs, unless the view's tag moved on from [tag] meanwhile. */
class DelayedTune(private val view: TvView, private val tag: String, private val input: String, private val kind: Int) :
    Runnable {
    override fun run() {
        if (view.tag != tag) return
        view.tune(input, TvContract.buildChannelUriForPassthroughInput(input))
    }
}
