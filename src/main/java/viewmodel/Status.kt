package viewmodel

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import java.io.File

/** What the aerial film cache holds: [films] complete films taking [bytes] bytes. */
data class AerialStatus(@JvmField val films: Int, @JvmField val bytes: Long)

private fun filmDir(app: Application): File = File(app.filesDir, "wallpaper")

/** Counts the complete films (not the ones still downloading) in the film cache. */
fun readStatus(app: Application): AerialStatus {
    val films = filmDir(app).listFiles()?.filter { it.isFile && it.extension.lowercase() in setOf("mp4", "mov", "m4v") }
        .orEmpty()
    return AerialStatus(films.size, films.sumOf { it.length() })
}

/**
 * The share (0..1) of the film being downloaded: the size of its ".part" file against the length the download
 * stored (prefs "aerial_download", "length"); null when no download runs.
 */
fun readProgress(app: Application): Float? {
    val part = filmDir(app).listFiles()?.firstOrNull { it.name.endsWith(".part") } ?: return null
    val length = app.getSharedPreferences("aerial_download", Context.MODE_PRIVATE).getLong("length", 0L)
    if (length <= 0L) return null
    return (part.length().toFloat() / length).coerceIn(0f, 1f)
}

/** Reads an APK file's package info with its signatures; null when it is missing or not a valid package. */
fun readArchiveInfo(context: Context, apk: File): PackageInfo? {
    if (!apk.isFile) return null
    @Suppress("DEPRECATION")
    val flags = if (Build.VERSION.SDK_INT >= 28) PackageManager.GET_SIGNING_CERTIFICATES else PackageManager.GET_SIGNATURES
    return runCatching { context.packageManager.getPackageArchiveInfo(apk.path, flags) }.getOrNull()
}
