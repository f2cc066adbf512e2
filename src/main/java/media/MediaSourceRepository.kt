package media

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import screensaver.MediaSource
import screensaver.ScreensaverMode
import screensaver.SourceCategory
import java.io.File
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap

/**
 * The screensaver and wallpaper media: the chosen screensaver mode, the list of sources (built-in pictures,
 * the user's photos and videos, the daily aerial set) and the selected one, and the files the wallpaper worker
 * bakes (home.jpg, frost.png, key) under [baseDir]. Choices are kept in the "media" preferences file.
 */
object MediaSourceRepository {
    private const val FILE = "media"
    /** The id of the TV-input source (SourceCategory.Live). */
    const val LIVE = "live"
    private val PICTURE_EXTENSIONS = setOf("jpg", "jpeg", "png", "webp")
    private val VIDEO_EXTENSIONS = setOf("mp4", "mkv", "webm", "mov")

    /** The application context, set by [ensureReady]; Java reads it and throws "app" while null. */
    @JvmField var context: Context? = null
    private var prefs: SharedPreferences? = null

    /** The mode chosen by the user, null for the default ([currentMode] gives the one in effect). */
    @JvmField val chosenMode: MutableState<ScreensaverMode?> = mutableStateOf(null)
    private val sourcesState: MutableState<List<MediaSource>> = mutableStateOf(emptyList())
    private val selectedSourceState: MutableState<String?> = mutableStateOf(null)
    /** Bumped whenever the videos change, so video tiles reload their frames. */
    @JvmField val videoRevision: MutableIntState = mutableIntStateOf(0)
    /** Ids of the pictures that ship with the app (assets "wallpapers/"). */
    @JvmField var builtinIds: Set<String> = emptySet()
    /** Where a media key is looked up, in order; [fallbacks] are tried after them. */
    @JvmField var locations: List<File> = emptyList()
    @JvmField var fallbacks: List<File> = emptyList()
    /** The user's photos (uploads land here). */
    @JvmField var photosDir: Lazy<File> = lazy { File(requireContext().filesDir, "photos").apply { mkdirs() } }
    /** Size the wallpaper picture is baked at (the display's, in pixels). */
    @JvmField var pictureWidth: Int = 1920
    @JvmField var pictureHeight: Int = 1080
    @Volatile private var networkAvailable: Boolean = true
    @Volatile private var syncPending: Boolean = false
    private var pictureIndex: Int = 0

    private fun requireContext(): Context =
        context ?: throw UninitializedPropertyAccessException("lateinit property app has not been initialized")

    /** Reads the stored choices and scans the sources (once per process). */
    @JvmStatic
    fun ensureReady(context: Context) {
        if (prefs != null) return
        val app = context.applicationContext ?: context
        this.context = app
        photosDir = lazy { File(app.filesDir, "photos").apply { mkdirs() } }
        val p = app.getSharedPreferences(FILE, Context.MODE_PRIVATE)
        prefs = p
        chosenMode.value = ScreensaverMode.byKey(p.getString("screensaver", null))
        selectedSourceState.value = p.getString("source", null)
        val metrics = app.resources.displayMetrics
        pictureWidth = maxOf(metrics.widthPixels, metrics.heightPixels).takeIf { it > 0 } ?: 1920
        pictureHeight = minOf(metrics.widthPixels, metrics.heightPixels).takeIf { it > 0 } ?: 1080
        locations = listOf(baseDir(), photosDir.value, File(app.filesDir, "videos"))
        fallbacks = listOfNotNull(app.getExternalFilesDir(null), app.cacheDir)
        builtinIds = runCatching { app.assets.list("wallpapers")?.map { "builtin:$it" }?.toSet() }.getOrNull() ?: emptySet()
        scan()
    }

    /** The folder of the baked wallpaper files. */
    @JvmStatic
    fun baseDir(): File = File(requireContext().filesDir, "wallpaper").apply { mkdirs() }

    // ---- screensaver mode ----
    /** The mode in effect: the chosen one, else Aerial. */
    @JvmStatic fun currentMode(): ScreensaverMode = chosenMode.value ?: ScreensaverMode.Aerial
    @JvmStatic fun getScreensaverMode(): ScreensaverMode = currentMode()
    @JvmStatic fun screensaverMode(): ScreensaverMode = currentMode()
    @JvmStatic fun screensaverType(): ScreensaverMode = currentMode()

    @JvmStatic
    fun select(mode: ScreensaverMode?) {
        chosenMode.value = mode
        prefs?.edit()?.apply { if (mode == null) remove("screensaver") else putString("screensaver", mode.key) }?.apply()
    }

    /** Drops [mode] as the choice (back to the default) when it is the chosen one. */
    @JvmStatic
    fun dismiss(mode: ScreensaverMode?) {
        if (mode == null || chosenMode.value == mode) select(null)
    }

    // ---- sources ----
    @JvmStatic fun getSources(): List<MediaSource> = sourcesState.value
    @JvmStatic fun getSelectedSourceId(): String? = selectedSourceState.value
    @JvmStatic fun currentWallpaper(): String? = selectedSourceState.value
    /** The wallpaper in effect as text (the selected source id, or "auto"). */
    @JvmStatic fun sources(): String = selectedSourceState.value ?: "auto"

    /** Selects the source the wallpaper shows ("" or "auto" for automatic). */
    @JvmStatic
    fun setWallpaper(id: String) {
        val value = id.takeUnless { it.isEmpty() || it == "auto" }
        selectedSourceState.value = value
        prefs?.edit()?.apply { if (value == null) remove("source") else putString("source", value) }?.apply()
        pictureIndex = 0
    }

    /** Rescans the sources (after uploads or a new daily set). */
    @JvmStatic
    fun sync() {
        if (context == null) return
        if (!networkAvailable) syncPending = true
        scan()
    }

    /** The media changed: rescan and let video tiles reload. */
    @JvmStatic
    fun refresh() {
        if (context == null) return
        scan()
        videoRevision.intValue = videoRevision.intValue + 1
    }

    /**
     * Back from the films screensaver: Home's wallpaper shows the frame film [filmName] was left at ([positionMs]) and
     * its film goes on from there (PictureWallpaper.restore); false when the film or the frame can't be had.
     */
    @JvmStatic
    fun resume(positionMs: Long, source: String?, filmName: String?): Boolean =
        kotlinx.coroutines.runBlocking { app.picture.PictureWallpaper.restore(positionMs, source, filmName) }

    /** The baked files changed on disk. */
    @JvmStatic
    fun reload() {
        if (context == null) return
        scan()
        videoRevision.intValue = videoRevision.intValue + 1
    }

    @JvmStatic
    fun setNetworkAvailable(available: Boolean) {
        networkAvailable = available
        if (available && syncPending) {
            syncPending = false
            sync()
        }
    }

    /** The first file named [key] (or key.*) in [locations], then in [fallbacks]; null when none. */
    @JvmStatic
    fun resolvePath(locations: List<File>, fallbacks: List<File>, key: String): File? {
        for (dir in locations + fallbacks) {
            val exact = File(dir, key)
            if (exact.isFile) return exact
            dir.listFiles()?.firstOrNull { it.isFile && it.nameWithoutExtension == key }?.let { return it }
        }
        return null
    }

    // ---- pictures ----
    /** The picture the wallpaper shows now: of the selected photo or picture source, else null. */
    @JvmStatic
    fun currentPicture(): File? {
        val pictures = pictures()
        if (pictures.isEmpty()) return null
        return pictures[pictureIndex % pictures.size]
    }

    /** Whether another picture or video follows the current one; moves on to it. */
    @JvmStatic
    fun hasNextMedia(repository: MediaSourceRepository): Boolean {
        val count = repository.pictures().size + repository.videos().size
        if (count <= 1) return false
        pictureIndex++
        return true
    }

    /**
     * Bakes and keeps the shown wallpaper (the backdrop shown before the next start): the wallpaper worker's job 2
     * writes [bitmap] as home.jpg, its grey frost as frost.png and [key] (the picture's name), then reloads. [time] is
     * when the picture was shown.
     */
    @JvmStatic
    fun saveWallpaper(bitmap: Bitmap, key: String, @Suppress("UNUSED_PARAMETER") time: Long) {
        val frost = app.wallpaper.toGrayscale(bitmap.asImageBitmap()).asAndroidBitmap()
        app.wallpaper.WallpaperWorker(key, bitmap, frost, null).invoke(kotlinx.coroutines.GlobalScope, null)
    }

    /** The pictures of the photo source (the Photos screensaver's slideshow), by name. */
    @JvmStatic
    fun photos(): List<File> =
        photosDir.value.listFiles()?.filter { it.extension.lowercase() in PICTURE_EXTENSIONS }?.sortedBy { it.name }.orEmpty()

    private fun pictures(): List<File> {
        val ctx = context ?: return emptyList()
        val selected = selectedSourceState.value
        val source = sourcesState.value.firstOrNull { it.id == selected }
        val dir = when {
            source?.path != null -> File(source.path)
            selected == null || selected.startsWith("photos:") -> photosDir.value
            else -> return emptyList()
        }
        if (dir.isFile) return listOf(dir)
        return dir.listFiles()?.filter { it.extension.lowercase() in PICTURE_EXTENSIONS }?.sortedBy { it.name }
            ?: File(ctx.filesDir, "photos").listFiles()?.toList().orEmpty()
    }

    private fun videos(): List<File> =
        File(requireContext().filesDir, "videos").listFiles()?.filter { it.extension.lowercase() in VIDEO_EXTENSIONS }
            ?.sortedBy { it.name }.orEmpty()

    private fun scan() {
        val ctx = context ?: return
        val list = ArrayList<MediaSource>()
        list += MediaSource("auto", SourceCategory.Auto, "Auto", null)
        // The TV's live picture, when the TV has an input (the input it shows: TvPreviewUtils.input).
        app.wallpaper.TvPreviewUtils.input(ctx)?.let { list += MediaSource(LIVE, SourceCategory.Live, it, null) }
        for (id in builtinIds.sorted()) {
            list += MediaSource(id, SourceCategory.Builtin, id.removePrefix("builtin:").substringBeforeLast('.'),
                "wallpapers/" + id.removePrefix("builtin:"))
        }
        val day = ctx.getSharedPreferences("aerial_set", Context.MODE_PRIVATE).getString("day", null)
        if (day != null) list += MediaSource("daily:$day", SourceCategory.Daily, day, null)
        val photos = photosDir.value.listFiles()?.filter { it.extension.lowercase() in PICTURE_EXTENSIONS }.orEmpty()
        for (photo in photos.sortedBy { it.name }) {
            list += MediaSource("photo:${photo.name}", SourceCategory.Photo, photo.nameWithoutExtension, photo.path)
        }
        for (video in videos()) {
            list += MediaSource("video:${video.name}", SourceCategory.Video, video.nameWithoutExtension, video.path)
        }
        sourcesState.value = list
    }
}
