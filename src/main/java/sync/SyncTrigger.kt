package sync

import media.MediaSourceRepository

/** Syncs the media sources now. */
object SyncTrigger {
    @JvmStatic
    fun run() {
        MediaSourceRepository.sync()
    }
}
