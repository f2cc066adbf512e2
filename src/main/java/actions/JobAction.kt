package actions

import android.content.Context
import media.MediaSourceRepository

/** A background job run by [background.Jobs]. 1: the media and weather sync. */
class JobAction(val kind: Int) {
    fun run(context: Context) {
        when (kind) {
            1 -> MediaSourceRepository.sync()
        }
    }
}
