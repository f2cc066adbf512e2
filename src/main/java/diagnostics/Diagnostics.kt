/*
 * Collects device, display, memory, settings, permission, home-screen, input, package and log
 * state into one Markdown report for attaching to a support request. The helper functions each
 * read a single source and turn failures into text such as "unreadable" or "-" rather than
 * throwing, so one broken source cannot stop the report. buildDiagnosticsReport calls them in a
 * fixed order and writes each section inside its own fenced code block. Before any log line from
 * the app log or from logcat is added, the three patterns below mask it.
 */
package diagnostics

import control.GuardControl
import aerial.guard.GuardStatus
import settings.FeatureFlags
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.tv.TvInputManager
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.profileinstaller.ProfileVerifier
import app.media.FilmIndex
import app.media.MediaCache
import media.MediaSourceRepository
import app.update.SelfCompile
import update.Updater
import app.wallpaper.WallpaperUtils
import weather.WeatherApi
import com.belsalor.launcher.guard.HomeGuardService
import launcher.LauncherIntents
import device.DeviceChecks
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject
import system.FrameStats

/** Builds the diagnostics report and the pieces it is made of. */
object Diagnostics {

    /** Launcher, settings and store packages whose versions the report lists. */
    val launcherPackages = listOf(
        "com.mitv.tvhome",
        "com.xiaomi.mitv.settings",
        "com.xiaomi.mitv.tvplayer",
        "com.xiaomi.mitv.hyper.screensaver",
        "com.tcl.settings",
        "com.tcl.tv",
        "com.tcl.MultiScreenInteraction_TV",
        "com.tcl.appmarket2",
        "com.hisense.vidaaassistant",
        "com.jamdeo.tv.vod",
        "com.tianci.tv",
        "com.skyworth.tv",
        "com.coocaa.os.launcher",
        "com.konka.tvsettings",
        "com.stv.deskplatform",
        "com.sony.dtv.configsettings",
        "com.google.android.tvlauncher",
        "com.google.android.apps.tv.launcherx",
        "com.android.tv.settings",
        "com.dangbeimarket",
    )

    /** Tags read back from logcat; everything else is silenced. */
    val logTags = listOf(
        "AerialGuard",
        "AerialUpdates",
        "AerialStream",
        "AerialWallpaper",
        "AerialKonkaSources",
        "AndroidRuntime",
    )

    // Masked in log lines before they go into the report.
    val ipPattern = Regex("""(?<![\w.])(\d{1,3}\.){3}\d{1,3}(?![\w.])""")
    /**
     * Matches six two-digit hex groups joined by colons, in either case, such as
     * "aa:BB:01:23:45:67".
     */
    val macPattern = Regex("""(?i)\b([0-9a-f]{2}:){5}[0-9a-f]{2}\b""")
    // The path after port 8790 carries a token.
    val tokenPattern = Regex(":8790/\\w+")

    /**
     * Returns one line of the form "<profile state>; odex <size>". The profile part waits at most
     * two seconds for the verifier. A timeout or any other failure yields text such as "profile
     * state unknown (TimeoutException)".
     */
    fun describeCompileState(context: Context): String {
        val profile = runCatching {
            val status = ProfileVerifier.getCompilationStatusAsync().get(2L, TimeUnit.SECONDS)
            val code = status.profileInstallResultCode
            // 262144: the platform cannot report the profile state
            if (code == 262144) {
                "profile state not readable on this Android"
            } else {
                "with profile=${status.isCompiledWithProfile}, profile waiting=${status.hasProfileEnqueuedForCompilation()}, code=$code"
            }
        }.getOrElse { "profile state unknown (${it.javaClass.simpleName})" }
        // Uses integer division, so 5,000,000 bytes shows as "4882 KB". A null size from
        // SelfCompile shows as "-".
        val odex = SelfCompile.odexSize(context)?.let { "${it / 1024} KB" } ?: "-"
        return "$profile; odex $odex"
    }

    /**
     * Returns null when the setting does not exist. If the read throws, it returns the literal
     * text "unreadable", so a caller's non-null check also passes for unreadable settings.
     */
    fun getGlobalSetting(context: Context, name: String): String? =
        runCatching { Settings.Global.getString(context.contentResolver, name) }
            .getOrElse { "unreadable" }

    /**
     * Returns one text line per TV input, or a single explanatory line when the manager is
     * missing, refuses the list, or lists nothing.
     */
    fun listTvInputs(context: Context): List<String> {
        val manager = ContextCompat.getSystemService(context, TvInputManager::class.java)
            ?: return listOf("no TvInputManager")
        // A throwing tvInputList is treated the same as a null result.
        val inputs = runCatching { manager.tvInputList }.getOrNull()
            ?: return listOf("TvInputManager refused the list")
        if (inputs.isEmpty()) {
            return listOf("TvInputManager lists no inputs")
        }
        return inputs.map { info ->
            val state = runCatching { manager.getInputState(info.id) }.getOrDefault(-1)
            val label = runCatching { info.loadLabel(context).toString() }.getOrDefault("?")
            // Maps TvInputInfo type constants to short names. Any other number is printed as is,
            // so a line reads like "id type=hdmi "HDMI 1" state=0 parent=x passthrough".
            val type = when (val type = info.type) {
                0 -> "tuner"
                1001 -> "composite"
                1002 -> "svideo"
                1004 -> "component"
                1005 -> "vga"
                1006 -> "dvi"
                1007 -> "hdmi"
                1008 -> "dp"
                else -> type.toString()
            }
            // The parent and passthrough parts each carry their own leading space, so an absent
            // part adds nothing.
            val parent = info.parentId?.let { " parent=$it" } ?: ""
            val passthrough = if (info.isPassthroughInput) " passthrough" else ""
            "${info.id} type=$type \"$label\" state=$state$parent$passthrough"
        }
    }

    /**
     * Dumps the buffer and exits because of "-d", with the last 400 entries in time format. Only
     * the listed tags are shown at every level, and "*:S" silences all others. Because stderr is
     * merged into the stream, an error from logcat itself also arrives as a line.
     */
    fun readLogcat(): List<String> = runCatching {
        val command = listOf("logcat", "-d", "-v", "time", "-t", "400") +
            logTags.map { "$it:V" } + "*:S"
        val process = ProcessBuilder(command).redirectErrorStream(true).start()
        val lines = process.inputStream.bufferedReader().use { it.readLines() }
        process.destroy()
        // Of up to 400 lines read, only the last 200 go into the report.
        lines.takeLast(200)
    }.getOrElse { listOf("logcat unreadable: $it") }

    /**
     * Assembles the whole report as Markdown. Each section header closes the previous fenced block
     * and opens a new one, so the sections must be appended in this order for the fences to stay
     * balanced.
     */
    fun buildDiagnosticsReport(context: Context): String {
        val pm = context.packageManager
        val pkg = context.packageName
        val pi = try {
            // Uses getInstallSourceInfo on API 30 and later, and the older call before that. Any
            // throwable leaves the installer null, which prints as "-".
            if (Build.VERSION.SDK_INT >= 30) {
                pm.getInstallSourceInfo(pkg).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                pm.getInstallerPackageName(pkg)
            }
        } catch (e: Throwable) {
            null
        }
        return buildString {
            appendLine("### Aerial diagnostics\n\n```")
            // The version code 170 written here is the same number the self-compile check compares
            // against further down.
            appendLine("Aerial      1.0 (170) standard, package $pkg, installer ${pi ?: "-"}")
            appendLine("Device      ${Build.MANUFACTURER} / ${Build.BRAND} / ${Build.MODEL} (device ${Build.DEVICE}, product ${Build.PRODUCT}, hardware ${Build.HARDWARE}, board ${Build.BOARD})")
            appendLine("Android     ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT})${if (Build.VERSION.SDK_INT >= 23) ", patch ${Build.VERSION.SECURITY_PATCH}" else ""}")
            appendLine("Build       ${Build.DISPLAY}")
            appendLine("Fingerprint ${Build.FINGERPRINT}")
            // SystemProperties is hidden, so it is read through reflection.
            for (prop in listOf(
                "ro.board.platform",
                "ro.product.cpu.abi",
                "ro.config.low_ram",
                "ro.build.characteristics",
                "persist.vt.use_home_pkg",
            )) {
                // If the reflective call fails, or returns null, that property is skipped. Empty
                // values are skipped as well.
                val value = runCatching {
                    Class.forName("android.os.SystemProperties")
                        .getMethod("get", String::class.java)
                        .invoke(null, prop) as String
                }.getOrNull() ?: continue
                if (value.isNotEmpty()) appendLine("  $prop = $value")
            }
            val wm = ContextCompat.getSystemService(context, WindowManager::class.java)
            @Suppress("DEPRECATION")
            val display = wm?.defaultDisplay
            // Reports the full physical size from getRealMetrics next to the app window size from
            // the resources. The window can be smaller when system bars take space. Refresh rates
            // are rounded with "%.0f", so 59.94 prints as "60".
            val displayLine = display?.let {
                val metrics = DisplayMetrics()
                @Suppress("DEPRECATION")
                it.getRealMetrics(metrics)
                // Display modes are only available from API 23. Before that, the list prints as
                // "-".
                val modes = if (Build.VERSION.SDK_INT >= 23) {
                    it.supportedModes.joinToString { mode ->
                        "${mode.physicalWidth}x${mode.physicalHeight}@${"%.0f".format(mode.refreshRate)}"
                    }
                } else "-"
                val dm = context.resources.displayMetrics
                "${metrics.widthPixels}x${metrics.heightPixels} ${metrics.densityDpi}dpi ${"%.0f".format(it.refreshRate)}Hz" +
                    "; modes $modes" +
                    "\n            window ${dm.widthPixels}x${dm.heightPixels}" +
                    ", pictures ${MediaSourceRepository.pictureWidth}x${MediaSourceRepository.pictureHeight}"
            } ?: "-"
            appendLine("Screen      $displayLine")
            val memLine = ContextCompat.getSystemService(context, ActivityManager::class.java)?.let {
                // totalMem is in bytes, so 2,147,483,648 prints as 2048 MB.
                val mi = ActivityManager.MemoryInfo().also { mi -> it.getMemoryInfo(mi) }
                "${mi.totalMem / (1024 * 1024)} MB, low-RAM device=${it.isLowRamDevice}"
            } ?: "-"
            appendLine("Memory      $memLine")
            // TV features, HDMI role, fixed volume and battery state.
            val outLine = run {
                val pm = context.packageManager
                val features = listOf(
                    "live_tv" to "android.software.live_tv",
                    "leanback" to "android.software.leanback",
                    "hdmi_cec" to "android.hardware.hdmi.cec",
                    "television" to "android.hardware.type.television",
                ).joinToString(" ") { (name, feature) ->
                    "$name=${pm.hasSystemFeature(feature)}"
                }
                val playback = DeviceChecks.isPlaybackDevice()
                val hdmiType = DeviceChecks.systemProperty("ro.hdmi.device_type").orEmpty().ifEmpty { "-" }
                val characteristics = DeviceChecks.systemProperty("ro.build.characteristics").orEmpty().ifEmpty { "-" }
                val volumeFixed = DeviceChecks.isVolumeFixed(context)
                val battery = runCatching {
                    // Registering a null receiver for the sticky battery broadcast returns its
                    // last intent without staying registered. A null result prints as "-", and a
                    // missing extra prints as -1 or false.
                    context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                }.getOrNull()
                "playback_device=$playback " +
                    "(hdmi device_type=$hdmiType" +
                    ", characteristics=$characteristics) " +
                    "volume_fixed=$volumeFixed" +
                    "\n            features $features; battery " +
                    (battery?.let { b ->
                        "present=${b.getBooleanExtra("present", false)} " +
                            "level=${b.getIntExtra("level", -1)}/${b.getIntExtra("scale", -1)} " +
                            "plugged=${b.getIntExtra("plugged", -1)} " +
                            "status=${b.getIntExtra("status", -1)}"
                    } ?: "-")
            }
            appendLine("Output      $outLine")
            val netInfo = KeyNames.networkState(context)
            appendLine(
                "Network     ${netInfo.summary}"
        )
            appendLine("```\n\n**Home**\n```")
            val homeIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
            // With MATCH_DEFAULT_ONLY this is the activity the home intent resolves to. Every
            // candidate is then listed separately with its priority.
            val resolved = pm.resolveActivity(homeIntent, PackageManager.MATCH_DEFAULT_ONLY)
            appendLine("Resolves to " + (resolved?.activityInfo?.let { a ->
                "${a.packageName}/${a.name}"
            } ?: "-") + "  (${KeyNames.homeStatus(context)})")
            runCatching { pm.queryIntentActivities(homeIntent, 0) }
                .getOrDefault(emptyList())
                .forEach { ri ->
                    val ai = ri.activityInfo
                    appendLine("  candidate ${ai.packageName}/${ai.name} priority=${ri.priority}")
                }
            // Nothing is printed when the guard service has no live instance.
            HomeGuardService.instance?.keptAway?.forEach { (trigger, targets) ->
                appendLine("  guard keeps away $trigger: ${targets.joinToString()}")
            }
            appendLine("```\n\n**Takeover**\n```")
            val enabledServices = getSecureSetting(
                context, "enabled_accessibility_services"
            )
            // The setting holds component names of the form "package/class". Matching "package/"
            // counts any of this app's services. A null or "unreadable" value gives false.
            val guardOn = enabledServices?.contains("${context.packageName}/") == true
            appendLine(
                "Home Guard  enabled=$guardOn running=${GuardStatus.isRunning()}"
        )
            appendLine("  accessibility services: ${enabledServices ?: "-"}")
            val listeners = NotificationManagerCompat.getEnabledListenerPackages(context)
                .contains(context.packageName)
            appendLine(
                "Revival     notification listener allowed=$listeners, revivals in 10 min=" +
                    (if (GuardControl.revivals(context, System.currentTimeMillis()).size >= 3) "3 or more" else "fewer than 3")
        )
            // Builds a space-separated list such as "overlay=true install=false". Overlay and
            // WRITE_SETTINGS are reported true below API 23, and install below API 26, because the
            // special-access checks do not exist on those levels.
            val grants = buildList {
                add("WRITE_SECURE_SETTINGS=${ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_SECURE_SETTINGS) == PackageManager.PERMISSION_GRANTED}")
                add("overlay=${Build.VERSION.SDK_INT < 23 || android.provider.Settings.canDrawOverlays(context)}")
                add("WRITE_SETTINGS=${Build.VERSION.SDK_INT < 23 || android.provider.Settings.System.canWrite(context)}")
                add("install=${Build.VERSION.SDK_INT < 26 || pm.canRequestPackageInstalls()}")
                add("location=${ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED}")
                add("usage=${GuardStatus.hasUsageAccess(context)}")
                if (Build.VERSION.SDK_INT >= 33) {
                    // The package source is only available from API 33. A failure prints
                    // "unknown".
                    add("package_source=${runCatching { pm.getInstallSourceInfo(context.packageName).packageSource }.getOrNull() ?: "unknown"}")
                }
            }.joinToString(" ")
            appendLine("Grants      $grants")
            appendLine("ADB         adb_enabled=${getGlobalSetting(context, Settings.Global.ADB_ENABLED)} keep_adb=${GuardControl.keepAdbEnabled(context)} guard_off_in_standby=${GuardControl.guardOffInStandby(context)}")
            val saver = getSecureSetting(context, "screensaver_enabled")
            appendLine(
                "Screensaver enabled=$saver " +
                    "components=${getSecureSetting(context, "screensaver_components")} " +
                    "Aerial's=${MediaSourceRepository.screensaverMode()}"
        )
            // The boot app the system starts, and the one install.sh kept.
            val bootApp = getSystemSetting(context, "boot_app_componentname")
            // The boot-app line is written only when at least one of the two settings is non-null.
            // That includes a setting that came back as "unreadable".
            val bootBackup = getGlobalSetting(context, "aerial_boot_app_componentname")
            if (bootApp != null || bootBackup != null) {
                appendLine(
                    "Boot app    boot_app_mode=${getSystemSetting(context, "boot_app_mode")} boot_app_componentname=${bootApp}; install.sh kept ${bootBackup ?: "-"}"
        )
            }
            appendLine("Sounds     sound_effects_enabled=${getSystemSetting(context, "sound_effects_enabled")}")
            run {
                val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val mi = ActivityManager.MemoryInfo().also { am.getMemoryInfo(it) }
                // memoryClass is the per-app heap limit in MB. It is printed next to the device
                // totals used to judge low-end devices.
                val ram = "low-end=${DeviceChecks.isLowEnd(context)} " +
                    "(low-RAM flag ${am.isLowRamDevice}, ${mi.totalMem / (1024 * 1024)} MB" +
                    ", ${Runtime.getRuntime().availableProcessors()} cores" +
                    ", memory class ${am.memoryClass} MB)"
                appendLine("Effects     ${FeatureFlags.effects.value.label}, lite=${FeatureFlags.isLite()}; $ram")
                val compileState = describeCompileState(context)
                val triedThisVersion = context.getSharedPreferences("self_compile", Context.MODE_PRIVATE)
                    .getLong("tried_version", 0L) == 170L
                val systemResult = context.getSharedPreferences("self_compile", Context.MODE_PRIVATE)
                    .getString("system_result", null)
                // The package-manager result is appended only when one has been stored.
                appendLine("Compiled    $compileState; self compile tried for this version=$triedThisVersion, offered=${SelfCompile.offered.value}" + (systemResult?.let { ", package manager: $it" } ?: ""))
            }
            appendLine("Frames      ${FrameStats.summary()}")
            appendLine("Settings    focus=${FeatureFlags.focusStyle().label} one_row=${FeatureFlags.oneRow.value} columns=${FeatureFlags.columns()} peek=${FeatureFlags.peek.value} names=${FeatureFlags.names()} plate=${FeatureFlags.plate()} boot_source=${FeatureFlags.bootSource() != null} boot_app=${FeatureFlags.bootApp()}")
            appendLine("            clock_hours=${FeatureFlags.clock.value.hours} home_locked=${FeatureFlags.homeLocked.value} photo_minutes=${FeatureFlags.photoMinutes.intValue} cec_switch=${FeatureFlags.cecSwitch()} hidden_sources=${FeatureFlags.hiddenSources().size} volume_external=${KeyNames.volumeInfo(context).external}")
            // The two cache sizes are in bytes and are printed as whole MB. If reading them
            // throws, the Aerials line is left out entirely.
            runCatching { MediaCache.cacheSizes(context) }.getOrNull()?.let { (aerials, pictures) ->
                appendLine(
                    "Aerials     quality=${FeatureFlags.quality().label} films=${FilmIndex.films(context).joinToString(",") { it.label }} cache=${aerials / (1024 * 1024)}/${pictures / (1024 * 1024)} MB"
            )
            }
            // Only the part after the last '/' of the sources value is shown. A value without '/'
            // is shown whole.
            appendLine("            wallpaper=${MediaSourceRepository.sources().substringAfterLast('/')} always_moves=${FeatureFlags.alwaysMoves.value} quality=${FeatureFlags.quality().label} weather=${FeatureFlags.weather()} saver_clock=${FeatureFlags.saverClock()} saver_caption=${FeatureFlags.saverCaption()}")
            runCatching { WallpaperUtils.readFilmGlass(context) }.getOrNull()?.let {
                appendLine("            film glass $it")
            }
            runCatching { WeatherApi.currentSummary() }.getOrNull()?.let {
                appendLine("Weather     $it")
            }
            appendLine("```\n\n**Update check**\n```")
            appendLine(
                if (!Updater.initialized) "not initialized" else run {
                val latest = Updater.prefs.getString(
                    "latest", null
                ) ?: "unknown"
                "known=$latest; notes=${Updater.notes.value.size}; ${Updater.current?.summary}"
            }
        )
            appendLine("```\n\n**Brightness**\n```")
            // A non-null brightness target means the app can change brightness on this device.
            appendLine("Aerial can set it: ${BrightnessSetting.brightnessTarget(context, true) != null}")
            // Prints the raw values of the global and system brightness settings. Missing settings
            // print "null".
            appendLine(
                "  global picture_backlight=${getGlobalSetting(context, "picture_backlight")}" +
                    " xiaomi_picture_backlight=${getGlobalSetting(context, "xiaomi_picture_backlight")}" +
                    "  system screen_brightness=${getSystemSetting(context, "screen_brightness")}" +
                    " mode=${getSystemSetting(context, "screen_brightness_mode")}"
            )
            appendLine("```\n\n**Inputs**\n```")
            listTvInputs(context).forEach { appendLine(it) }
            // The inputs as the app lists them.
            KeyNames.shownItems(context).forEach { item ->
                val target = item.intent.component?.flattenToShortString() ?: item.intent.data
                // Items without an input number get no " input=" part.
                val key = item.inputNumber()?.let { n ->
                    " input=$n"
                }.orEmpty()
                appendLine(
                    "  shown: ${item.label} [${item.kind}] connected=${item.connected} -> $target$key id=${item.id}"
                )
            }
            if (Build.MANUFACTURER.equals("xiaomi", ignoreCase = true)) {
                // Always writes the fixed list "hdmi1 hdmi2 hdmi3 hdmi4", and only when the
                // manufacturer matches.
                val hdmi = (1..4).joinToString(" ") { n ->
                    "hdmi$n"
            }
                appendLine("  hdmiN_order: $hdmi")
            }
            appendLine("```\n\n**Device profile** (${LauncherIntents.current(context).origin})")
            // Starts the object with "models" holding the current model, then copies every key of
            // the profile JSON into it. A "models" key in the profile would replace the first one,
            // because put overwrites.
            appendLine("```json\n${JSONObject().put("models", JSONArray(listOf(Build.MODEL))).apply {
                LauncherIntents.profileOf(context).toJson().let { p ->
                    p.keys().forEach { put(it, p.get(it)) }
            }
        }}")
            appendLine("```\n\n**Packages**\n```")
            // Packages that are not installed make getPackageInfo throw. Those are skipped without
            // a line.
            launcherPackages.forEach { p ->
                val info = runCatching { pm.getPackageInfo(p, 0) }.getOrNull() ?: return@forEach
                appendLine("$p ${info.versionName}" + if (info.applicationInfo?.enabled == false) " (disabled)" else "")
            }
            // Wraps the logs in a collapsible details block so they do not crowd the rest of the
            // report.
            appendLine("```\n\n<details><summary>Log</summary>\n\n```")
            AppLog.recentLines().forEach { line ->
                appendLine(macPattern.replace(ipPattern.replace(tokenPattern.replace(line, ":8790/<token>"), "<ip>"), "<mac>"))
            }
            appendLine("--- logcat")
            readLogcat().forEach { line ->
                appendLine(macPattern.replace(ipPattern.replace(tokenPattern.replace(line, ":8790/<token>"), "<ip>"), "<mac>"))
            }
            appendLine("```\n\n</details>")
        }
    }

    /**
     * Works the same way as the global-setting reader: null for an absent setting, "unreadable"
     * when the read throws.
     */
    fun getSecureSetting(context: Context, name: String): String? =
        runCatching { Settings.Secure.getString(context.contentResolver, name) }
            .getOrElse { "unreadable" }

    /**
     * Reads the system table with the same null and "unreadable" results as the other two setting
     * readers.
     */
    fun getSystemSetting(context: Context, name: String): String? =
        runCatching { Settings.System.getString(context.contentResolver, name) }
            .getOrElse { "unreadable" }
}
