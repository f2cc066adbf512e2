/*
 * Keeps every launcher setting as Compose snapshot state backed by the "settings"
 * SharedPreferences file. load copies each key into its state, falling back to a default and
 * clamping the column count. Each setter writes the state first and then queues the disk write
 * through edit. Many public fields and reader functions are second names for the same state
 * object, so writing through one changes the other. Settings persist only once a context is known:
 * until load has run, writes still update the state but edit drops the disk write.
 */
package settings

import android.app.ActivityManager
import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import wallpaper.AerialQuality

/**
 * The launcher's settings, kept in the "settings" preferences file and mirrored in snapshot state so screens
 * follow changes. Screens read them under several names (for example `oneRowHome`/`oneRow`, `bootApp()`/
 * `defaultKey()`); each pair is one value. The `choose*` setters are what the settings rows and the config
 * receiver call; each stores its value at once.
 */
object FeatureFlags {
    /** The application context, set by [ensureLoaded]/[load]. Java reads it and throws "app" while null. */
    @JvmField var app: Context? = null
    /**
     * Set by load to the same context as app.
     */
    @JvmField var appContext: Context? = null

    /**
     * Non-null here is what ensureLoaded treats as loaded. edit can also fill it from app, so if
     * app is set from outside and a write happens first, ensureLoaded will then skip load.
     */
    private var prefs: SharedPreferences? = null

    // Home layout
    @JvmField val oneRowHome: MutableState<Boolean> = mutableStateOf(false)
    /**
     * The same MutableState object as oneRowHome, not a copy. Setting oneRow.value also changes
     * oneRowHome, and chooseOneRowHome persists it.
     */
    @JvmField val oneRow: MutableState<Boolean> = oneRowHome
    @JvmField val peekNextRow: MutableState<Boolean> = mutableStateOf(true)
    /**
     * Same object as peekNextRow.
     */
    @JvmField val peek: MutableState<Boolean> = peekNextRow
    @JvmField val showLabels: MutableState<Boolean> = mutableStateOf(false)
    /**
     * load and chooseHomeColumns clamp to this range. A stored 12 becomes 8, and a request for 1
     * becomes 3.
     */
    @JvmField val columnRange: IntRange = 3..8
    private val homeColumnsState: MutableIntState = mutableIntStateOf(5)
    private val homePlateState: MutableState<Boolean> = mutableStateOf(true)
    private val allNamesState: MutableState<Boolean> = mutableStateOf(false)
    private val tileStyleState: MutableIntState = mutableIntStateOf(0)
    @JvmField val homeLocked: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Its count persists under "preview_apps" through this object's edit, so it is saved only once
     * a context is known.
     */
    @JvmField val previewApps = PreviewApps()

    // Clock
    private val largeClockState: MutableState<Boolean> = mutableStateOf(false)
    private val clockRightState: MutableState<Boolean> = mutableStateOf(false)
    /**
     * load maps the stored "clock_hours" string back by matching ClockHours.key. A missing or
     * unknown key gives System.
     */
    @JvmField val clockHours: MutableState<ClockHours> = mutableStateOf(ClockHours.System)
    /**
     * Same object as clockHours.
     */
    @JvmField val clock: MutableState<ClockHours> = clockHours
    /**
     * Offsets are stored and restored as given, with no range check.
     */
    @JvmField val clockOffsetX: MutableIntState = mutableIntStateOf(0)
    @JvmField val clockOffsetY: MutableIntState = mutableIntStateOf(0)
    /**
     * positionX and positionY are the same objects as clockOffsetX and clockOffsetY.
     */
    @JvmField val positionX: MutableIntState = clockOffsetX
    @JvmField val positionY: MutableIntState = clockOffsetY
    private val showWeatherState: MutableState<Boolean> = mutableStateOf(true)

    // Look and feel
    private val focusStyleState: MutableState<FocusStyle> = mutableStateOf(FocusStyle.Standard)
    @JvmField val effects: MutableState<Effects> = mutableStateOf(Effects.Auto)
    @JvmField val idleMode: MutableState<IdleMode> = mutableStateOf(IdleMode.Aerial)
    @JvmField val uiSoundsKind: MutableState<UiSoundsKind> = mutableStateOf(UiSoundsKind.System)

    // Screensaver and wallpaper
    private val qualityState: MutableState<AerialQuality> = mutableStateOf(AerialQuality.Auto)
    @JvmField val wallpaperAlwaysMoves: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Same object as wallpaperAlwaysMoves.
     */
    @JvmField val alwaysMoves: MutableState<Boolean> = wallpaperAlwaysMoves
    @JvmField val backStartsScreensaver: MutableState<Boolean> = mutableStateOf(false)
    private val screensaverClockState: MutableState<Boolean> = mutableStateOf(true)
    private val screensaverCaptionState: MutableState<Boolean> = mutableStateOf(true)
    /**
     * Defaults to 5 minutes. chooseScreensaverMinutes keeps it at 0 or above, and 0 means the
     * screensaver never starts.
     */
    private val screensaverMinutesState: MutableIntState = mutableIntStateOf(5)
    /** Screensaver delays offered, in minutes; 0 is never. */
    @JvmField val screensaverMinutesOptions: List<Int> = listOf(1, 2, 5, 10, 15, 30, 60, 0)
    /** Minutes each photo stays on screen (photo screensaver); [allowedMinutes] are the values offered. */
    @JvmField val photoMinutes: MutableIntState = mutableIntStateOf(1)
    /**
     * setPhotoMinutes accepts only these values; 1440 is a whole day. load does not check against
     * this list, so a stored value outside it is read back unchanged.
     */
    @JvmField val allowedMinutes: List<Int> = listOf(1, 2, 5, 10, 30, 60, 1440)

    // Boot target, PIN and devices
    private val bootAppState: MutableState<String?> = mutableStateOf(null)
    private val bootSourceState: MutableState<String?> = mutableStateOf(null)
    private val pinState: MutableState<String?> = mutableStateOf(null)
    private val pinLockState: MutableState<Boolean> = mutableStateOf(false)
    private val cecSwitchState: MutableState<Boolean> = mutableStateOf(true)
    /**
     * IDs of the sources the user hid, empty by default.
     */
    private val hiddenSourcesState: MutableState<Set<String>> = mutableStateOf(emptySet())

    /** Uptime when Home last went idle (0 while in use); the screensaver timer reads it. */
    @JvmField var idleSince: Long = 0L

    /** Loads the settings once; later calls only keep the context. */
    @JvmStatic
    fun ensureLoaded(context: Context) {
        // Returns early once prefs is set, so a second call does not re-read the file or replace
        // the context.
        if (prefs != null) return
        load(context)
    }

    /** (Re)reads every setting from the "settings" file; an absent key gives its default. */
    @JvmStatic
    fun load(context: Context) {
        // Uses the application context so no activity is held. If there is none, the given context
        // is used.
        val ctx = context.applicationContext ?: context
        app = ctx
        appContext = ctx
        val p = ctx.getSharedPreferences("settings", Context.MODE_PRIVATE)
        prefs = p
        oneRowHome.value = p.getBoolean("one_row_home", false)
        peekNextRow.value = p.getBoolean("peek_next_row", true)
        showLabels.value = p.getBoolean("show_labels", false)
        // Clamped on read as well, so an out-of-range stored value cannot reach the grid.
        homeColumnsState.intValue = p.getInt("home_columns", 5).coerceIn(columnRange)
        homePlateState.value = p.getBoolean("home_plate", true)
        allNamesState.value = p.getBoolean("show_all_names", false)
        tileStyleState.intValue = p.getInt("tile_style", 0)
        homeLocked.value = p.getBoolean("home_locked", false)
        // Unlike PreviewApps.setCount, no clamp is applied here, so a stored negative count is
        // kept.
        previewApps.count.intValue = p.getInt("preview_apps", 13)
        largeClockState.value = p.getBoolean("large_clock", false)
        clockRightState.value = p.getBoolean("clock_right", false)
        // Each enum setting is matched by its stored key with the default as fallback. Renaming a
        // key therefore resets saved choices to the default.
        clockHours.value = ClockHours.entries.firstOrNull { it.key == p.getString("clock_hours", null) } ?: ClockHours.System
        clockOffsetX.intValue = p.getInt("clock_offset_x", 0)
        clockOffsetY.intValue = p.getInt("clock_offset_y", 0)
        showWeatherState.value = p.getBoolean("show_weather", true)
        focusStyleState.value = FocusStyle.entries.firstOrNull { it.key == p.getString("focus_style", null) } ?: FocusStyle.Standard
        // byKey returns null for an unknown or missing key, which becomes Auto.
        effects.value = Effects.byKey(p.getString("effects", null)) ?: Effects.Auto
        idleMode.value = IdleMode.entries.firstOrNull { it.key == p.getString("idle_mode", null) } ?: IdleMode.Aerial
        uiSoundsKind.value = UiSoundsKind.entries.firstOrNull { it.key == p.getString("ui_sounds_kind", null) } ?: UiSoundsKind.System
        qualityState.value = AerialQuality.byKey(p.getString("aerial_quality", null)) ?: AerialQuality.Auto
        wallpaperAlwaysMoves.value = p.getBoolean("wallpaper_always_moves", false)
        backStartsScreensaver.value = p.getBoolean("back_starts_screensaver", false)
        screensaverClockState.value = p.getBoolean("screensaver_clock", true)
        screensaverCaptionState.value = p.getBoolean("screensaver_caption", true)
        screensaverMinutesState.intValue = p.getInt("screensaver_minutes", 5)
        photoMinutes.intValue = p.getInt("photo_minutes", 1)
        bootAppState.value = p.getString("boot_app", null)
        bootSourceState.value = p.getString("boot_source", null)
        pinState.value = p.getString("pin", null)
        pinLockState.value = p.getBoolean("pin_lock", false)
        cecSwitchState.value = p.getBoolean("cec_switch", true)
        // toSet copies the set returned by getStringSet, so the state never shares that instance
        // with the preferences.
        hiddenSourcesState.value = p.getStringSet("hidden_sources", null)?.toSet() ?: emptySet()
    }

    private inline fun edit(block: SharedPreferences.Editor.() -> Unit) {
        // Uses the loaded prefs, or opens the file from app and caches it. With neither, the block
        // is never run and nothing is saved.
        val p = prefs ?: app?.getSharedPreferences("settings", Context.MODE_PRIVATE)?.also { prefs = it } ?: return
        // apply() updates the preferences in memory at once and writes to disk in the background.
        // The caller does not wait for the write to finish.
        p.edit().apply(block).apply()
    }

    private fun putBoolean(state: MutableState<Boolean>, key: String, value: Boolean) {
        // The state changes even when edit drops the write, so the screen shows a value that will
        // not survive a restart.
        state.value = value
        edit { putBoolean(key, value) }
    }

    // ---- reads ----
    @JvmStatic fun largeClock(): Boolean = largeClockState.value
    @JvmStatic fun clockRight(): Boolean = clockRightState.value
    @JvmStatic fun showWeather(): Boolean = showWeatherState.value
    @JvmStatic fun weather(): Boolean = showWeather()
    @JvmStatic fun focusStyle(): FocusStyle = focusStyleState.value
    @JvmStatic fun quality(): AerialQuality = qualityState.value
    @JvmStatic fun aerialQuality(): AerialQuality = quality()
    @JvmStatic fun homeColumns(): Int = homeColumnsState.intValue
    @JvmStatic fun columns(): Int = homeColumns()
    @JvmStatic fun homePlate(): Boolean = homePlateState.value
    @JvmStatic fun plate(): Boolean = homePlate()
    @JvmStatic fun allNames(): Boolean = allNamesState.value
    @JvmStatic fun names(): Boolean = allNames()
    @JvmStatic fun screensaverClock(): Boolean = screensaverClockState.value
    @JvmStatic fun saverClock(): Boolean = screensaverClock()
    @JvmStatic fun screensaverCaption(): Boolean = screensaverCaptionState.value
    @JvmStatic fun saverCaption(): Boolean = screensaverCaption()
    /** Minutes of idle before the screensaver; 0 never starts it. */
    @JvmStatic fun screensaverMinutes(): Int = screensaverMinutesState.intValue
    /** Tile style; style 4 draws the large tiles (222 dp instead of 176). */
    @JvmStatic fun tileStyle(): Int = tileStyleState.intValue
    @JvmStatic fun bootApp(): String? = bootAppState.value
    /**
     * defaultKey and selectedAppKey are both the boot app.
     */
    @JvmStatic fun defaultKey(): String? = bootApp()
    @JvmStatic fun selectedAppKey(): String? = bootApp()
    @JvmStatic fun bootInput(): String? = bootSourceState.value
    @JvmStatic fun bootSource(): String? = bootInput()
    @JvmStatic fun pin(): String? = pinState.value
    /** Locked apps ask for the PIN; needs a PIN. */
    @JvmStatic fun pinLock(): Boolean = pinLockState.value && pinState.value != null
    @JvmStatic fun cecSwitch(): Boolean = cecSwitchState.value
    @JvmStatic fun hiddenSources(): Set<String> = hiddenSourcesState.value

    /** Lite effects: chosen, or Auto on a low-RAM device. */
    @JvmStatic
    fun liteEffects(): Boolean = when (effects.value) {
        Effects.Lite -> true
        Effects.Full -> false
        // Auto asks ActivityManager whether the device is low-RAM. Without a context or the
        // service, the result is false, which means full effects.
        Effects.Auto -> (app?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.isLowRamDevice == true
    }
    @JvmStatic fun isLite(): Boolean = liteEffects()
    @JvmStatic fun reducedMotion(): Boolean = liteEffects()

    /** The values that decide what the settings panel shows; equal snapshots mean nothing changed. */
    @JvmStatic
    fun snapshot(): List<Any?> = listOf(homeLocked.value, pinState.value != null, pinLockState.value, bootAppState.value,
        bootSourceState.value, quality(), effects.value, screensaverMinutes())

    // ---- writes ----
    @JvmStatic fun setQuality(quality: AerialQuality) = chooseAerialQuality(quality)
    @JvmStatic fun setEffect(effect: Effects) = chooseEffects(effect)
    /**
     * Effect carries its Effects constant in value, so both overloads store the same key.
     */
    @JvmStatic fun setEffect(effect: Effect) = chooseEffects(effect.value)
    @JvmStatic fun setQuality(quality: media.QualityOption) = chooseAerialQuality(quality.value)
    @JvmStatic fun setHomeColumns(columns: Int) = chooseHomeColumns(columns)
    /** Home lock on or off. */
    @JvmStatic fun setHomeLocked(locked: Boolean) = putBoolean(homeLocked, "home_locked", locked)

    /** Sets the PIN (null removes it) and whether locked apps ask for it. */
    @JvmStatic
    fun setPin(pin: String?, lockApps: Boolean) {
        pinState.value = pin
        // The lock is forced off without a PIN. setPin(null, true) removes "pin" and stores
        // pin_lock false.
        pinLockState.value = lockApps && pin != null
        edit {
            if (pin == null) remove("pin") else putString("pin", pin)
            putBoolean("pin_lock", lockApps && pin != null)
        }
    }

    /** The app or the input the TV opens at boot; setting one clears the other. */
    @JvmStatic
    fun setBootTarget(app: String?, input: String?) {
        // Both values are stored exactly as passed in a single edit; null removes that key.
        // Clearing the other target relies on the caller passing null for it.
        bootAppState.value = app
        bootSourceState.value = input
        edit {
            if (app == null) remove("boot_app") else putString("boot_app", app)
            if (input == null) remove("boot_source") else putString("boot_source", input)
        }
    }

    @JvmStatic
    fun setHiddenSources(ids: Set<String>) {
        hiddenSourcesState.value = ids
        // Stores the given set as it is; load later reads back a copy.
        edit { putStringSet("hidden_sources", ids) }
    }

    @JvmStatic fun setCecSwitch(on: Boolean) = putBoolean(cecSwitchState, "cec_switch", on)
    /**
     * The style is stored unchecked; tileStyle reports 4 as the large tiles.
     */
    @JvmStatic fun setTileStyle(style: Int) { tileStyleState.intValue = style; edit { putInt("tile_style", style) } }
    @JvmStatic fun setShowLabels(on: Boolean) = putBoolean(showLabels, "show_labels", on)

    /**
     * Both offsets go into the same editor batch, so they are saved together.
     */
    @JvmStatic fun setClockOffset(x: Int, y: Int) {
        clockOffsetX.intValue = x
        clockOffsetY.intValue = y
        edit { putInt("clock_offset_x", x); putInt("clock_offset_y", y) }
    }

    @JvmStatic fun setPhotoMinutes(minutes: Int) {
        // A value outside allowedMinutes, such as 3, is ignored. Neither the state nor the file
        // changes.
        if (minutes !in allowedMinutes) return
        photoMinutes.intValue = minutes
        edit { putInt("photo_minutes", minutes) }
    }

    @JvmStatic fun setUiSoundsKind(kind: UiSoundsKind) {
        uiSoundsKind.value = kind
        edit { putString("ui_sounds_kind", kind.key) }
    }

    /**
     * Stored by key, which is the string load matches when reading it back.
     */
    @JvmStatic fun chooseIdleMode(mode: IdleMode) { idleMode.value = mode; edit { putString("idle_mode", mode.key) } }

    @JvmStatic fun chooseLargeClock(on: Boolean) = putBoolean(largeClockState, "large_clock", on)
    @JvmStatic fun chooseClockRight(on: Boolean) = putBoolean(clockRightState, "clock_right", on)
    @JvmStatic fun chooseOneRowHome(on: Boolean) = putBoolean(oneRowHome, "one_row_home", on)
    @JvmStatic fun choosePeekNextRow(on: Boolean) = putBoolean(peekNextRow, "peek_next_row", on)
    @JvmStatic fun chooseHomePlate(on: Boolean) = putBoolean(homePlateState, "home_plate", on)
    @JvmStatic fun chooseShowAllNames(on: Boolean) = putBoolean(allNamesState, "show_all_names", on)
    @JvmStatic fun chooseScreensaverClock(on: Boolean) = putBoolean(screensaverClockState, "screensaver_clock", on)
    @JvmStatic fun chooseScreensaverCaption(on: Boolean) = putBoolean(screensaverCaptionState, "screensaver_caption", on)
    @JvmStatic fun chooseWallpaperAlwaysMoves(on: Boolean) = putBoolean(wallpaperAlwaysMoves, "wallpaper_always_moves", on)
    @JvmStatic fun chooseShowWeather(on: Boolean) = putBoolean(showWeatherState, "show_weather", on)
    @JvmStatic fun chooseBackStartsScreensaver(on: Boolean) = putBoolean(backStartsScreensaver, "back_starts_screensaver", on)

    @JvmStatic
    fun chooseHomeColumns(columns: Int) {
        // Clamped before both the state and the file are written, so the two always agree. For
        // example, 10 becomes 8.
        val value = columns.coerceIn(columnRange)
        homeColumnsState.intValue = value
        edit { putInt("home_columns", value) }
    }

    @JvmStatic
    fun chooseScreensaverMinutes(minutes: Int) {
        // Negatives become 0, which turns the screensaver off. For example, -5 stores 0.
        val value = minutes.coerceAtLeast(0)
        screensaverMinutesState.intValue = value
        edit { putInt("screensaver_minutes", value) }
    }

    /**
     * Saved as quality.key, the string AerialQuality.byKey reads back in load.
     */
    @JvmStatic fun chooseAerialQuality(quality: AerialQuality) { qualityState.value = quality; edit { putString("aerial_quality", quality.key) } }
    @JvmStatic fun chooseClockHours(hours: ClockHours) { clockHours.value = hours; edit { putString("clock_hours", hours.key) } }
    @JvmStatic fun chooseFocusStyle(style: FocusStyle) { focusStyleState.value = style; edit { putString("focus_style", style.key) } }
    @JvmStatic fun chooseEffects(effect: Effects) { effects.value = effect; edit { putString("effects", effect.key) } }

    /** How many apps the TV's preview row offers (config extra "preview_apps"). */
    class PreviewApps {
        /**
         * Defaults to 13, the same default load uses.
         */
        @JvmField val count: MutableIntState = mutableIntStateOf(13)
        fun getCount(): Int = count.intValue
        fun setCount(value: Int) {
            // Negatives are clamped to 0. The clamped value, not the argument, is what gets
            // persisted.
            count.intValue = value.coerceAtLeast(0)
            edit { putInt("preview_apps", count.intValue) }
        }
    }
}
