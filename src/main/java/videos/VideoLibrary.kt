package videos

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import media.MediaSourceRepository

/** One of the user's own films: [id] is its source id ("video:" + file name), [file] the film itself. */
data class Video(@JvmField val id: String, @JvmField val name: String, @JvmField val file: File) {
    /** Where the film's still picture is kept. */
    val thumbnail: File get() = File(File(file.parentFile, "thumbs"), file.name + ".jpg")
}

/** The user's own films (files/videos), as the wallpaper sources list them. */
object VideoLibrary {
    private val EXTENSIONS = setOf("mp4", "mkv", "webm", "mov")

    /** Every film of the user, by name. */
    @JvmStatic
    fun all(context: Context): List<Video> {
        val dir = File(context.applicationContext.filesDir, "videos")
        return dir.listFiles()
            ?.filter { it.isFile && it.extension.lowercase() in EXTENSIONS }
            ?.sortedBy { it.name }
            ?.map { Video(idOf(it.name), it.nameWithoutExtension, it) }
            .orEmpty()
    }

    /** The id of the film named [fileName]. */
    @JvmStatic
    fun idOf(fileName: String): String = "video:$fileName"

    /** The films of a source: "videos:mine" is all of them, "video:NAME" that one film. */
    @JvmStatic
    fun list(sourceId: String): List<Video> {
        val context = MediaSourceRepository.context ?: return emptyList()
        val videos = all(context)
        return if (sourceId == "videos:mine") videos else videos.filter { it.id == sourceId }
    }

    /** Stores [bitmap] as the film's still picture (JPEG) and lets the video tiles reload. */
    @JvmStatic
    fun saveThumbnail(video: Video, bitmap: Bitmap) {
        val target = video.thumbnail
        target.parentFile?.mkdirs()
        val tmp = File(target.parentFile, target.name + ".tmp")
        val ok = tmp.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        if (!ok || !tmp.renameTo(target)) {
            tmp.delete()
            return
        }
        MediaSourceRepository.refresh()
    }
}
