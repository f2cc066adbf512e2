package update

/** Where the self update stands; [Updater.status] holds the current one. */
sealed class UpdateStatus

/** No check under way, nothing newer known. */
object Idle : UpdateStatus()

object Checking : UpdateStatus()

/** A newer version is on the update server. */
object Available : UpdateStatus()

/** The APK is being downloaded; [progress] runs from 0 to 1. */
class Downloading(@JvmField val progress: Float) : UpdateStatus()

object Downloaded : UpdateStatus()

object Installing : UpdateStatus()

/** The update stopped; the about page shows [reason]. */
class Failed(@JvmField val reason: UpdateFailure) : UpdateStatus() {
    override fun toString() = "Failed($reason)"
}

/** Why an update stopped (the about page maps the ordinals to its messages: keep the order). */
enum class UpdateFailure { Download, Blocked, NotOfficial, NotNewer }

/** One release of the notes the about page lists. */
class ReleaseNote(@JvmField val version: String, @JvmField val items: List<String>)

/** The newest release the update server named: [summary] is the line the diagnostics report shows. */
class ReleaseInfo(
    @JvmField val versionCode: Long,
    @JvmField val versionName: String,
    @JvmField val apkPath: String,
    @JvmField val sha256: String?,
) {
    val summary: String get() = "latest $versionName ($versionCode)"
}
