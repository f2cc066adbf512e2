package aerial.guard

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.provider.Settings
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.AndroidViewModel
import app.aerial.AppInfo
import app.aerial.FolderRef
import diagnostics.ItemDetails
import prefs.KidsMode
import settings.FeatureFlags
import system.DefaultHomeState
import system.InputSource
import system.NetworkStatus
import system.VolumeState
import theme.IconKind

/**
 * The panels' side of Home's view model ([home.HomeViewModel] is the one instance): the screen and action
 * states the settings panel and Home's composables read and write, the app list, volume, brightness, network and
 * default-home status. The Java panels name this type; MainActivity names the subclass.
 */
abstract class ViewModelState(application: Application) : AndroidViewModel(application) {
    // ---- screen and action states (values are the panel's state objects) ----
    @JvmField val screen: MutableState<Any?> = mutableStateOf(null)
    @JvmField val actionState: MutableState<Any?> = mutableStateOf(null)
    @JvmField val pendingAction: MutableState<Any?> = mutableStateOf(null)
    @JvmField val pendingText: MutableState<String?> = mutableStateOf(null)
    @JvmField val pendingId: MutableState<String?> = mutableStateOf(null)
    @JvmField val pendingItem: MutableState<Any?> = mutableStateOf(null)
    @JvmField val focusedItem: MutableState<Any?> = mutableStateOf(null)
    @JvmField val message: MutableState<Any?> = mutableStateOf(null)
    @JvmField val detail: MutableState<Any?> = mutableStateOf(null)
    @JvmField val dialog: MutableState<Any?> = mutableStateOf(null)
    @JvmField val setupFinished: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val isEditing: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val status: MutableState<Any?> = mutableStateOf(null)
    @JvmField val progress: MutableState<Any?> = mutableStateOf(null)

    // ---- device state ----
    @JvmField val brightness: MutableState<Float?> = mutableStateOf(null)
    @JvmField val brightnessBoosted: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val volume: MutableState<VolumeState> = mutableStateOf(VolumeState(0, 15, false, false))
    @JvmField val networkState: MutableState<NetworkStatus> =
        mutableStateOf(NetworkStatus(diagnostics.LinkKind.Offline, null, 0, false))
    @JvmField val networkSummary: MutableState<Any?> = mutableStateOf(null)
    @JvmField val defaultHome: MutableState<DefaultHomeState> = mutableStateOf(DefaultHomeState.Unknown)

    // ---- apps ----
    @JvmField val visibleApps: MutableState<List<AppInfo>> = mutableStateOf(emptyList())
    /** Number of Home items (apps and inputs) shown. */
    @JvmField val items: MutableIntState = mutableIntStateOf(0)
    private val hiddenApps = HashSet<String>()
    /** The installed apps hidden from Home, for the hidden-apps sheet. */
    @JvmField val hiddenList: MutableState<List<AppInfo>> = mutableStateOf(emptyList())

    /** Home's arrangement (order, hidden apps, folders), kept in prefs "apps". */
    @JvmField val appStore: storage.AppStore =
        storage.AppStore(application.getSharedPreferences("apps", Context.MODE_PRIVATE))

    /** The apps picked while editing a folder. */
    @JvmField val folderSelection: app.aerial.FolderSelection =
        app.aerial.FolderSelection(application.getSharedPreferences("apps", Context.MODE_PRIVATE))

    /** Home is in front (resumed and not covered by the screensaver). */
    abstract fun isActive(): Boolean

    fun getApp(): Application = getApplication()
    fun currentScreen(): Any? = screen.value
    fun getApps(): List<AppInfo> = visibleApps.value

    /** Home's items grouped by the key of their group (an input's package, an app's own key). */
    fun itemGroups(): Map<String, List<AppInfo>> = visibleApps.value.groupBy { it.details?.packageName ?: it.key }

    fun findApp(key: String): AppInfo? = visibleApps.value.firstOrNull { it.key == key || it.packageName == key }

    /** Reads the launchable apps (leanback first) into [visibleApps], leaving out hidden ones and, in Kids mode, the not allowed ones. */
    open fun reloadApps() {
        val context = getApp()
        val pm = context.packageManager
        val found = LinkedHashMap<String, AppInfo>()
        for (category in listOf(Intent.CATEGORY_LEANBACK_LAUNCHER, Intent.CATEGORY_LAUNCHER)) {
            val query = Intent(Intent.ACTION_MAIN).addCategory(category)
            val infos = runCatching { pm.queryIntentActivities(query, 0) }.getOrDefault(emptyList())
            for (ri in infos) {
                val pkg = ri.activityInfo?.packageName ?: continue
                if (pkg == context.packageName || found.containsKey(pkg)) continue
                val label = apps.AppNames.nameOf(pkg) ?: ri.loadLabel(pm)?.toString() ?: pkg
                val intent = Intent(Intent.ACTION_MAIN).addCategory(category)
                    .setClassName(pkg, ri.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val system = (ri.activityInfo.applicationInfo?.flags ?: 0) and android.content.pm.ApplicationInfo.FLAG_SYSTEM != 0
                // A plain app has no details (those are an input's: its kind page, "hide input"); its menu offers
                // hide, app info and uninstall (FileActionMenu).
                found[pkg] = AppInfo(pkg, pkg, label, null, !system).also { it.icon = tileImage(pm, ri) }
            }
        }
        var list = found.values.filter { it.key !in hiddenApps && it.key !in appStore.hidden }
        hiddenList.value = (found.values - list.toSet()).sortedBy { it.label.lowercase() }
        if (KidsMode.isActive()) list = list.filter { it.key in KidsMode.allowed() }
        visibleApps.value = list.sortedWith(homeOrder(appStore.order))
        items.intValue = visibleApps.value.size
    }

    /** Stores Home's current order (prefs "apps", "order"); the next start reads it back. */
    fun saveOrder() {
        appStore.order = visibleApps.value.map { it.key }
        appStore.save()
    }

    /** The app's TV banner, else its icon, as the tile's picture (16:9). */
    private fun tileImage(pm: PackageManager, ri: android.content.pm.ResolveInfo): graphics.BitmapHolder? = runCatching {
        val drawable = ri.activityInfo.loadBanner(pm) ?: ri.activityInfo.applicationInfo?.loadBanner(pm) ?: ri.loadIcon(pm)
        graphics.BitmapHolder(drawable.toBitmap(320, 180).asImageBitmap())
    }.getOrNull()

    /** Reloads the apps and the device states. */
    open fun refresh() {
        reloadApps()
        refreshDevice()
    }

    fun reloadHome() {
        screen.value = null
        refresh()
    }

    /** Renames the folder [key], else an app's tile ("" restores its own label). */
    fun rename(key: String, name: String) {
        if (appStore.findFolder(key) == null) return setLabel(key, name)
        appStore.folders = appStore.folders.map { if (it.id == key) FolderRef(it.id, name, it.apps) else it }
        appStore.save()
    }

    /**
     * Takes the app [key] out of its folder and puts it into [folder], or into a new folder named [newName] when
     * [folder] is null and [newName] is not; with both null it only leaves its folder. A folder left empty goes.
     */
    fun addToFolder(key: String, folder: FolderRef?, newName: String?) {
        var folders = appStore.folders.map { FolderRef(it.id, it.name, it.apps - key) }
        folders = when {
            folder != null -> folders.map { if (it.id == folder.id) FolderRef(it.id, it.name, it.apps + key) else it }
            newName != null -> folders + FolderRef("folder:" + System.currentTimeMillis().toString(36), newName, listOf(key))
            else -> folders
        }
        appStore.folders = folders.filter { it.apps.isNotEmpty() }
        appStore.save()
        reloadApps()
    }

    /** Dissolves the folder [id]: its apps stay on Home on their own. */
    fun ungroup(id: String) {
        appStore.folders = appStore.folders.filter { it.id != id }
        appStore.save()
        reloadApps()
    }

    /** Stores the user's name of an app (trimmed, at most 24 characters; blank removes it) in prefs settings/app_names. */
    fun setLabel(packageName: String, label: String) {
        kotlinx.coroutines.runBlocking { app.aerial.saveAppName(packageName, linkedMapOf("name" to label)).invoke(this) }
        reloadApps()
    }

    /** The stored value for [key] in the app's "settings" file, or [fallback]. */
    fun getOrDefault(key: String, fallback: String?): String? =
        getApp().getSharedPreferences("settings", Context.MODE_PRIVATE).getString(key, fallback)

    /** Shows [text] with [icon] as Home's message line. */
    fun showMessage(icon: IconKind, text: String) {
        detail.value = icon
        message.value = text
    }

    /** Opens the details sheet of an item. */
    fun openDetails(details: ItemDetails, focusSettings: Boolean) {
        detail.value = details
        if (focusSettings) pendingId.value = details.id
    }

    fun handleKey(key: String) {
        pendingId.value = key
    }

    fun handleId(id: String) {
        pendingId.value = id
    }

    /** Moves the focused item by [step] places in the edit order. */
    fun moveFocus(step: Int) {
        val list = visibleApps.value.toMutableList()
        val key = (focusedItem.value as? AppInfo)?.key ?: (focusedItem.value as? String) ?: return
        val from = list.indexOfFirst { it.key == key }
        if (from < 0) return
        val to = (from + step).coerceIn(0, list.size - 1)
        if (to == from) return
        val item = list.removeAt(from)
        list.add(to, item)
        visibleApps.value = list
        isEditing.value = true
        saveOrder()
    }

    fun hasPendingChanges(): Boolean = isEditing.value

    /** Runs [action] now (a confirmation step of the panel). */
    fun confirm(action: Function0<*>) {
        action.invoke()
    }

    /** Runs a launch action (opening settings or an app). */
    fun launch(action: Function0<*>) {
        action.invoke()
    }

    /** Hidden apps ([enabled] false) leave Home; showing them again brings them back. */
    fun setAppHidden(packageName: String, hidden: Boolean) {
        if (hidden) hiddenApps.add(packageName) else hiddenApps.remove(packageName)
        appStore.hidden = if (hidden) appStore.hidden + packageName else appStore.hidden - packageName
        appStore.save()
        reloadApps()
    }

    // ---- device controls ----
    fun inputSources(): ArrayList<InputSource> {
        val tv = getApp().getSystemService(Context.TV_INPUT_SERVICE) as? android.media.tv.TvInputManager
        val list = ArrayList<InputSource>()
        runCatching { tv?.tvInputList }.getOrNull()?.forEach { info ->
            val kind = when (info.type) {
                android.media.tv.TvInputInfo.TYPE_HDMI -> InputSource.Kind.Hdmi
                android.media.tv.TvInputInfo.TYPE_DVI -> InputSource.Kind.Dvi
                android.media.tv.TvInputInfo.TYPE_TUNER -> InputSource.Kind.Tuner
                android.media.tv.TvInputInfo.TYPE_COMPOSITE -> InputSource.Kind.Composite
                else -> InputSource.Kind.Other
            }
            list += InputSource(info.id, info.loadLabel(getApp()).toString(), null, kind, false)
        }
        return list
    }

    /** The input [id] as a device of the network-source choice (its name from the TV), or null. */
    fun findDevice(id: String): devices.DeviceInfo? =
        inputSources().firstOrNull { it.id == id }?.let { devices.DeviceInfo(it.id, it.name) }

    /** Chooses the network source device (null: none). */
    fun selectDevice(id: String?) = profile.DevicePrefs.selectDevice(id)

    fun primaryInputs(): List<InputSource> = inputSources().filter { it.id !in FeatureFlags.hiddenSources() }

    /** The power button's label, or null where the TV has no standby control. */
    fun powerLabel(): String? =
        if (getApp().packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)) "Standby" else null

    fun adjustVolume(step: Int) {
        val audio = getApp().getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val level = (audio.getStreamVolume(AudioManager.STREAM_MUSIC) + step).coerceIn(0, max)
        runCatching { audio.setStreamVolume(AudioManager.STREAM_MUSIC, level, 0) }
        readVolume()
    }

    fun toggleMute() {
        val audio = getApp().getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return
        val muted = audio.isStreamMute(AudioManager.STREAM_MUSIC)
        runCatching {
            audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                if (muted) AudioManager.ADJUST_UNMUTE else AudioManager.ADJUST_MUTE, 0)
        }
        readVolume()
    }

    /** Moves the screen brightness by [step] tenths (the slider's -1 or +1); needs the WRITE_SETTINGS grant. */
    fun adjustBrightness(step: Int) {
        val resolver = getApp().contentResolver
        val level = runCatching { Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS) }.getOrDefault(0)
        val value = (Math.round(level * 10 / 255f) + step).coerceIn(0, 10)
        runCatching { Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, value * 255 / 10) }
        readBrightness()
    }

    /** Leaves Kids (or Elders) mode, asking for the PIN when one is set. */
    fun leaveKidsMode() = runProtected { KidsMode.setEnabled(false); reloadApps() }

    /** Runs [action] at once without a PIN; with one, only after it was entered. */
    abstract fun runProtected(action: Function0<*>)

    fun readVolume() {
        val audio = getApp().getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return
        volume.value = VolumeState(audio.getStreamVolume(AudioManager.STREAM_MUSIC),
            audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.isStreamMute(AudioManager.STREAM_MUSIC),
            audio.isVolumeFixed)
    }

    fun readBrightness() {
        val resolver = getApp().contentResolver
        val level = runCatching { Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS) }.getOrNull()
        brightness.value = level?.let { it / 255f }
        brightnessBoosted.value = level != null && level >= 255
    }

    fun getNetworkState(): NetworkStatus = networkState.value

    fun readNetwork() {
        val cm = getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val caps = runCatching { cm?.getNetworkCapabilities(cm.activeNetwork) }.getOrNull()
        networkState.value = when {
            caps == null -> NetworkStatus(diagnostics.LinkKind.Offline, null, 0, false)
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ->
                NetworkStatus(diagnostics.LinkKind.Ethernet, null, 4, false)
            else -> {
                @Suppress("DEPRECATION")
                val wifi = runCatching { (getApp().getSystemService(Context.WIFI_SERVICE) as? WifiManager)?.connectionInfo }.getOrNull()
                @Suppress("DEPRECATION")
                val signal = wifi?.let { WifiManager.calculateSignalLevel(it.rssi, 5) } ?: 0
                NetworkStatus(diagnostics.LinkKind.Wifi, wifi?.ssid?.trim('"'), signal, false)
            }
        }
    }

    fun readDefaultHome() {
        val pm = getApp().packageManager
        val home = runCatching {
            pm.resolveActivity(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), PackageManager.MATCH_DEFAULT_ONLY)
        }.getOrNull()
        defaultHome.value = when (home?.activityInfo?.packageName) {
            null -> DefaultHomeState.Unknown
            getApp().packageName -> DefaultHomeState.Default
            else -> DefaultHomeState.NotDefault
        }
    }

    fun refreshDevice() {
        readVolume()
        readBrightness()
        readNetwork()
        readDefaultHome()
    }

    /** [refreshDevice] off the main thread (Java resumes it through ResumableContinuation). */
    suspend fun loadState() = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Default) { refreshDevice() }

    companion object {
        /**
         * Home's order: the keys of [stored] in their stored order first, then the rest by the sort keys of
         * AppListMapper 1..4: the preferred apps in their order, then the others, with system tools
         * ("com.android." and AppOrdering.lastPackages) last in that list's order, each group by label.
         */
        @JvmStatic
        fun homeOrder(stored: List<String>): Comparator<AppInfo> =
            compareBy<AppInfo>({ stored.indexOf(it.key).let { i -> if (i < 0) Int.MAX_VALUE else i } })
                .thenBy { AppListMapper(1).invoke(it) as Int }
                .thenBy { AppListMapper(2).invoke(it) as Int }
                .thenBy { AppListMapper(3).invoke(it) as Int }
                .thenBy { AppListMapper(4).invoke(it) as String }

        /** Relayout of Home (columns, rows or tile size changed). */
        @JvmStatic
        fun refreshLayout(vm: ViewModelState) {
            vm.items.intValue = vm.visibleApps.value.size
            vm.reloadApps()
        }

        /** Sets the boot target: an app key or an input id (bit 0 of [mask] leaves out [app], bit 1 [input]). */
        @JvmStatic
        fun setDefaults(vm: ViewModelState, app: String?, input: String?, mask: Int) {
            FeatureFlags.setBootTarget(if (mask and 1 != 0) null else app, if (mask and 2 != 0) null else input)
        }

        /** Back to Home's start state (bits of [mask] leave out the screen and the action). */
        @JvmStatic
        fun reset(vm: ViewModelState, screen: Any?, action: Any?, mask: Int) {
            vm.screen.value = if (mask and 1 != 0) null else screen
            vm.actionState.value = if (mask and 2 != 0) null else action
            vm.dialog.value = null
            vm.message.value = null
            vm.detail.value = null
        }

        /** Shows ([enabled]) or hides an app on Home. */
        @JvmStatic
        fun setAppFlag(vm: ViewModelState, packageName: String, enabled: Boolean) = vm.setAppHidden(packageName, !enabled)
    }
}
