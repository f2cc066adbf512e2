package diagnostics

import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.tv.TvContract
import android.media.tv.TvInputInfo
import android.media.tv.TvInputManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.view.InputDevice
import android.view.KeyCharacterMap
import android.view.KeyEvent

/**
 * Helpers kept together: names of keys and the remote's keys, the TV's input sources as Home lists them, the
 * network reading, the volume path and whether this app is the default Home.
 */
object KeyNames {
    /** An input source as the diagnostics list it. */
    class ShownItem(
        @JvmField val id: String,
        @JvmField val label: String,
        @JvmField val kind: String,
        @JvmField val intent: Intent,
        @JvmField val connected: Boolean?,
        private val details: ItemDetails,
    ) {
        fun inputNumber(): Int? = details.xiaomiInput()
    }

    /** Where the sound goes: [external] when an external device (HDMI ARC/eARC, Bluetooth, USB) sets the volume. */
    class VolumeInfo(@JvmField val level: Int, @JvmField val max: Int, @JvmField val muted: Boolean, @JvmField val external: Boolean)

    /** Keys a TV remote may have that change what Home offers. */
    private val remoteKeys = intArrayOf(
        KeyEvent.KEYCODE_SETTINGS, KeyEvent.KEYCODE_TV_INPUT, KeyEvent.KEYCODE_MENU, KeyEvent.KEYCODE_GUIDE,
        KeyEvent.KEYCODE_PROG_RED, KeyEvent.KEYCODE_PROG_GREEN, KeyEvent.KEYCODE_PROG_YELLOW, KeyEvent.KEYCODE_PROG_BLUE,
        KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_VOLUME_MUTE, KeyEvent.KEYCODE_CHANNEL_UP,
        KeyEvent.KEYCODE_CHANNEL_DOWN, KeyEvent.KEYCODE_SEARCH, KeyEvent.KEYCODE_BOOKMARK,
    )

    /** "BACK" for 4: the framework's name without its prefix. */
    @JvmStatic
    fun describe(keyCode: Int): String = KeyEvent.keyCodeToString(keyCode).removePrefix("KEYCODE_")

    /** A real alphabetic keyboard is attached. */
    @JvmStatic
    fun hasKeyboard(context: Context): Boolean {
        if (context.resources.configuration.keyboard == Configuration.KEYBOARD_QWERTY) return true
        return InputDevice.getDeviceIds().any { id ->
            val device = InputDevice.getDevice(id) ?: return@any false
            !device.isVirtual && device.keyboardType == InputDevice.KEYBOARD_TYPE_ALPHABETIC
        }
    }

    /** The remote keys of [remoteKeys] some input device has. */
    @JvmStatic
    fun loadKeys(context: Context): ArrayList<Int> {
        val present = runCatching { KeyCharacterMap.deviceHasKeys(remoteKeys) }.getOrNull() ?: BooleanArray(0)
        val list = ArrayList<Int>()
        remoteKeys.forEachIndexed { i, code -> if (present.getOrElse(i) { false }) list.add(code) }
        return list
    }

    /** The key settings kept in prefs "keys" (name to value). */
    @JvmStatic
    fun loadConfig(context: Context): KeyConfig {
        val all = context.getSharedPreferences("keys", Context.MODE_PRIVATE).all
        return KeyConfig(all.entries.filter { it.value != null }.associate { it.key to it.value.toString() })
    }

    /** The key names kept in prefs "key_mapping" (key code to name); unnamed keys use [describe]. */
    @JvmStatic
    fun loadMapping(context: Context): KeyMapping {
        val all = context.getSharedPreferences("key_mapping", Context.MODE_PRIVATE).all
        val map = LinkedHashMap<Int, String>()
        for ((key, value) in all) {
            val code = key.toIntOrNull() ?: continue
            map[code] = value?.toString()?.takeIf { it.isNotBlank() } ?: describe(code)
        }
        return KeyMapping(map)
    }

    /** The transliterator that gives Han (kanji/hanzi) labels a Latin reading for search; null before Q. */
    @JvmStatic
    fun loadKanji(context: Context): Any? =
        if (Build.VERSION.SDK_INT >= 29) runCatching {
            android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower")
        }.getOrNull() else null

    private fun tvInputs(context: Context): List<TvInputInfo> {
        val tv = context.getSystemService(Context.TV_INPUT_SERVICE) as? TvInputManager ?: return emptyList()
        return runCatching { tv.tvInputList }.getOrNull() ?: emptyList()
    }

    private fun hiddenIds(context: Context): Set<String> =
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).getStringSet("hidden_sources", null) ?: emptySet()

    private fun details(context: Context, info: TvInputInfo): ItemDetails {
        val intent = Intent(Intent.ACTION_VIEW, TvContract.buildChannelUriForPassthroughInput(info.id))
        val label = runCatching { info.loadCustomLabel(context)?.toString() }.getOrNull()
            ?: runCatching { info.loadLabel(context).toString() }.getOrNull() ?: info.id
        val firmware = runCatching { info.loadLabel(context).toString() }.getOrNull()
        val hw = if (Build.VERSION.SDK_INT >= 24) runCatching { info.hdmiDeviceInfo?.deviceId }.getOrNull() else null
        return ItemDetails(
            info.id, label, ItemDetails.Kind.Input, intent, info.serviceInfo?.packageName, hw, firmware,
            !runCatching { info.isHidden(context) }.getOrDefault(false),
        )
    }

    /** The input sources Home shows (not hidden in its settings); empty when they cannot be read. */
    @JvmStatic
    fun loadSourcesSafe(context: Context): List<ItemDetails> = runCatching {
        val hidden = hiddenIds(context)
        tvInputs(context).filter { it.id !in hidden }.map { details(context, it) }
    }.getOrDefault(emptyList())

    /** The input sources hidden in Home's settings ([ItemDetails.listed]: the firmware still lists them). */
    @JvmStatic
    fun loadHiddenSafe(context: Context): List<ItemDetails> = runCatching {
        val hidden = hiddenIds(context)
        tvInputs(context).filter { it.id in hidden }.map { details(context, it) }
    }.getOrDefault(emptyList())

    /** The shown sources with their connection state (null when the TV does not say). */
    @JvmStatic
    fun shownItems(context: Context): List<ShownItem> {
        val tv = context.getSystemService(Context.TV_INPUT_SERVICE) as? TvInputManager
        return loadSourcesSafe(context).map { d ->
            val state = runCatching { tv?.getInputState(d.id) }.getOrNull()
            ShownItem(d.id, d.label, d.kind.name, d.intent, state?.let { it == TvInputManager.INPUT_STATE_CONNECTED }, d)
        }
    }

    /** The TV has an input picker of its own. */
    @JvmStatic
    fun isInputPicker(context: Context): Boolean {
        val picker = Intent("com.android.tv.action.VIEW_INPUTS")
        return runCatching { context.packageManager.resolveActivity(picker, 0) != null }.getOrDefault(false)
    }

    /** Whether this app is the default Home ("default", "another Home is default", "no default"). */
    @JvmStatic
    fun homeStatus(context: Context): String {
        if (Build.VERSION.SDK_INT >= 29) {
            val roles = context.getSystemService(RoleManager::class.java)
            if (roles != null && runCatching { roles.isRoleHeld(RoleManager.ROLE_HOME) }.getOrDefault(false)) return "default"
        }
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val resolved = runCatching {
            context.packageManager.resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY)
        }.getOrNull()?.activityInfo
        return when {
            resolved == null || resolved.packageName == "android" -> "no default"
            resolved.packageName == context.packageName -> "default"
            else -> "another Home is default"
        }
    }

    /** Reads the network now. */
    @JvmStatic
    fun networkState(context: Context): NetworkState {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val caps = runCatching { cm?.getNetworkCapabilities(cm.activeNetwork) }.getOrNull()
        return when {
            caps == null -> NetworkState(LinkKind.Offline, null, 0, false)
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkState(LinkKind.Ethernet, null, 4, false)
            else -> {
                @Suppress("DEPRECATION")
                val wifi = runCatching {
                    (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager)?.connectionInfo
                }.getOrNull()
                @Suppress("DEPRECATION")
                val signal = wifi?.let { WifiManager.calculateSignalLevel(it.rssi, 5) } ?: 0
                val validated = caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                NetworkState(LinkKind.Wifi, wifi?.ssid?.trim('"'), signal, !validated)
            }
        }
    }

    /** A fresh reading for the view model (the app's context from the log); [old] again when there is none. */
    @JvmStatic
    fun refresh(old: system.NetworkStatus): NetworkState {
        val context = system.Logs.app
        if (context != null) return networkState(context)
        return old as? NetworkState ?: NetworkState(old.type, old.ssid, old.signal, old.connecting)
    }

    @JvmStatic
    fun summarize(status: system.NetworkStatus): NetworkSummary =
        NetworkSummary(status as? NetworkState ?: NetworkState(status.type, status.ssid, status.signal, status.connecting))

    /** The music stream's volume and whether an external device controls it. */
    @JvmStatic
    fun volumeInfo(context: Context): VolumeInfo {
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
            ?: return VolumeInfo(0, 0, false, false)
        val externalTypes = setOf(
            AudioDeviceInfo.TYPE_HDMI_ARC, AudioDeviceInfo.TYPE_BLUETOOTH_A2DP, AudioDeviceInfo.TYPE_USB_DEVICE,
            AudioDeviceInfo.TYPE_USB_HEADSET, 29, /* TYPE_HDMI_EARC */
        )
        val outputs = runCatching { audio.getDevices(AudioManager.GET_DEVICES_OUTPUTS).toList() }.getOrDefault(emptyList())
        val external = audio.isVolumeFixed || outputs.any { it.type in externalTypes }
        return VolumeInfo(
            audio.getStreamVolume(AudioManager.STREAM_MUSIC), audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
            audio.isStreamMute(AudioManager.STREAM_MUSIC), external,
        )
    }
}
