package app.picture

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.media.FilmIndex
import diagnostics.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.MediaSourceRepository

/** The still picture Home shows in place of a stopped film: [pendingFrame] of film [pendingFrameId]. */
object PictureWallpaper {
    @JvmField val pendingFrame: MutableState<Bitmap?> = mutableStateOf(null)
    @JvmField @Volatile var pendingFrameId: String? = null
    @JvmField @Volatile var pendingPositionMs: Long = 0L

    /** Shows [bitmap], the frame of film [mediaId] at [positionMs] (nothing changes for a null bitmap). */
    @JvmStatic
    fun showFrame(bitmap: Bitmap?, mediaId: String?, positionMs: Long) {
        if (bitmap == null) return
        pendingFrameId = mediaId
        pendingPositionMs = positionMs
        pendingFrame.value = bitmap
    }

    /**
     * Shows the frame film [mediaId] stopped on at [positionMs] ([source] is where the film came from, for the log);
     * false when the film or the frame can't be had.
     */
    suspend fun restore(positionMs: Long, source: String?, mediaId: String?): Boolean {
        if (mediaId == null) return false
        val context = MediaSourceRepository.context ?: return false
        val file = FilmIndex.films(context).firstOrNull { it.file.name == mediaId || it.file.path == mediaId }?.file
            ?: return false
        val frame = withContext(Dispatchers.IO) {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(file.path)
                retriever.getFrameAtTime(positionMs * 1000L, MediaMetadataRetriever.OPTION_CLOSEST)
            } catch (e: RuntimeException) {
                AppLog.d("picture wallpaper: no frame of $mediaId from $source (${e.message})")
                null
            } finally {
                retriever.release()
            }
        } ?: return false
        showFrame(frame, mediaId, positionMs)
        return true
    }
}
