package look

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import java.io.File
import kotlin.concurrent.thread
import media.MediaSourceRepository
import screensaver.ScreensaverMode

/**
 * The Home backdrop as MainActivity uses it: the baked backdrop ("home.jpg", kept beside its key by
 * the wallpaper worker) as window background and the screensaver mode of the media repository.
 */
object Wallpaper {
    private const val HOME = "home"

    /** Decoded backdrops by name; cleared on memory trim. */
    @JvmField
    val cache = HashMap<String, ImageBitmap>()

    @Volatile
    private var app: Context? = null

    @JvmStatic
    fun init(activity: Activity) {
        val context = activity.applicationContext
        app = context
        MediaSourceRepository.ensureReady(context)
    }

    /** The baked backdrop, when one was kept (its key file exists). */
    @JvmStatic
    fun keptFile(context: Context): File? {
        val dir = runCatching { MediaSourceRepository.baseDir() }.getOrNull() ?: return null
        if (!File(dir, "key").exists()) return null
        return File(dir, "home.jpg")
    }

    /** Decodes the kept backdrop into the cache; with [force] even when one is cached. */
    @JvmStatic
    fun load(force: Boolean) {
        val context = app ?: return
        if (!force && synchronized(cache) { cache.containsKey(HOME) }) return
        thread(name = "AerialBackdrop") { decode(context) }
    }

    private fun decode(context: Context): ImageBitmap? {
        val file = keptFile(context)?.takeIf { it.exists() } ?: return null
        val image = runCatching { BitmapFactory.decodeFile(file.path) }.getOrNull()?.asImageBitmap() ?: return null
        synchronized(cache) { cache[HOME] = image }
        return image
    }

    /** The backdrop now, decoded on the calling thread when not cached yet. */
    @JvmStatic
    fun current(): ImageBitmap? {
        synchronized(cache) { cache[HOME] }?.let { return it }
        return app?.let { decode(it) }
    }

    /** Puts the backdrop behind the window (again after a configuration change). */
    @JvmStatic
    fun apply(activity: Activity) {
        val image = current() ?: return
        activity.window.setBackgroundDrawable(BitmapDrawable(activity.resources, image.asAndroidBitmap()))
    }

    @JvmStatic
    fun refresh() = MediaSourceRepository.refresh()

    @JvmStatic
    fun screensaverType(): ScreensaverMode = MediaSourceRepository.currentMode()
}
