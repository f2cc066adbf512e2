/*
 * Applies settings and runs diagnostic actions taken from a broadcast's extras, and answers
 * through the broadcast's result data. export_tiles, device_profile, list_sources and open_source
 * are checked first, and each replies and returns at once. wallpaper and skip_layers return
 * partway through, after the earlier extras in the same broadcast have already been applied, and
 * they skip everything after them. The other extras are applied together in one pass, mostly to
 * the "system" shared preferences and to FeatureFlags, KidsMode, MediaSourceRepository,
 * UpdateManager and GuardControl. Any throwable is rethrown unchanged through sneakyThrow.
 */
package com.belsalor.launcher.guard;

import app.aerial.AerialSuspendTask;

import aerial.guard.BootGuardTask;
import aerial.guard.FunctionReferenceAdapter;

import control.GuardControl;
import control.Refresher;

import settings.Effect;
import settings.FeatureFlags;
import settings.KidsUsage;
import prefs.KidsMode;

import diagnostics.AppLog;
import device.DeviceProfile;
import device.IntentResolver;
import diagnostics.ItemDetails;
import diagnostics.KeyNames;
import device.ProfileCache;

import media.MediaSourceRepository;
import media.QualityOption;
import screensaver.ScreensaverMode;

import util.ResultAndThreadCalls;

import kotlin.Result.Failure;
import lang.ResultValues;

import kotlin.collections.MapsKt;
import collections.ListItemIterator;
import collections.ArrayFunctions;
import collections.CollectionFunctions;
import kotlin.collections.CollectionsKt;

import launcher.LauncherIntents;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import text.StringFunctions;

import coroutines.CoroutineLaunch;
import coroutines.IoDispatcher;
import coroutines.GlobalScopes;

import app.coroutines.LayerNames;

import app.update.SelfCompile;
import update.UpdateManager;
import kotlin.jvm.functions.Function1;

public final class ConfigReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(intent, "intent");
            String exportTiles = intent.getStringExtra("export_tiles");
            // Only ids made of letters, digits, underscore and hyphen start an export, and any
            // other value falls through to the other extras. The export runs as a coroutine on the
            // IO dispatcher in the global scope, so the reply only says that it has started.
            if (exportTiles != null && Pattern.compile("^[A-Za-z0-9_-]+$").matcher(exportTiles).matches()) {
                CoroutineLaunch.launch(GlobalScopes.Global, IoDispatcher.IO, new AerialSuspendTask(context.getApplicationContext(), exportTiles, null, 3), 2);
                setResultData("exporting " + exportTiles);
                return;
            }
            String profileExtra = intent.getStringExtra("device_profile");
            if (profileExtra != null) {
                // After trimming, "default" and the empty string both become null; for example "
                // default " becomes null, while JSON text is kept in trimmed form.
                if (StringFunctions.trim(profileExtra).toString().equals("default")) {
                    profileExtra = null;
                }
                String profileText = profileExtra != null ? StringFunctions.trim(profileExtra).toString() : null;
                if (profileText == null || profileText.length() <= 0) {
                    profileText = null;
                }
                // A blank or "default" profile clears the stored one; JSON that cannot be read keeps it
                boolean valid = true;
                String profileJson = null;
                if (profileText != null) {
                    Object built;
                    try {
                        // The JSON is parsed and rebuilt through the profile builder, so the
                        // normalized output is stored rather than the raw extra. Any parse or
                        // build error becomes a Failure, which maps to null and marks the input as
                        // invalid.
                        built = LauncherIntents.profileFrom(new JSONObject(profileText)).build().toString();
                    } catch (Throwable error) {
                        built = ResultAndThreadCalls.createFailure(error);
                    }
                    profileJson = (String) (built instanceof Failure ? null : built);
                    valid = profileJson != null;
                }
                if (valid) {
                    SharedPreferences.Editor edit = context.getSharedPreferences("system", Context.MODE_PRIVATE).edit();
                    if (profileJson == null) {
                        edit.remove("device_profile");
                    } else {
                        edit.putString("device_profile", profileJson);
                    }
                    // The preference and ProfileCache.cached change only when the input was valid
                    // or blank, and unreadable JSON leaves both as they were. commit writes
                    // synchronously before the profile is described below.
                    edit.commit();
                    ProfileCache.cached = null;
                }
                JSONObject described = LauncherIntents.describe(context).build();
                // On success the reply shows the described profile and the current DeviceProfile;
                // otherwise it shows the profile that was kept.
                setResultData(valid ? "device_profile=" + described + " (" + (DeviceProfile) LauncherIntents.current(context).value + ")" : "device_profile not valid JSON; kept " + described);
                return;
            }
            if (intent.getBooleanExtra("list_sources", false)) {
                // The visible source list supplies only the ids used for each row's "shown" field.
                List<ItemDetails> shownSources = KeyNames.loadSourcesSafe(context);
                ArrayList shownIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(shownSources, 10));
                Iterator it = shownSources.iterator();
                while (it.hasNext()) {
                    shownIds.add(((ItemDetails) it.next()).id);
                }
                Set shownIdSet = CollectionFunctions.toSet(shownIds);
                List<ItemDetails> sources = KeyNames.loadSourcesSafe(context);
                List<ItemDetails> hiddenSources = KeyNames.loadHiddenSafe(context);
                ArrayList listedHidden = new ArrayList();
                for (Object hidden : hiddenSources) {
                    if (((ItemDetails) hidden).listed) {
                        listedHidden.add(hidden);
                    }
                }
                // Visible sources come before hidden ones that are marked listed, so when an id
                // appears twice the visible entry is the one kept.
                ArrayList combined = CollectionFunctions.plus(sources, listedHidden);
                // Keeps the first entry for each id
                HashSet seenIds = new HashSet();
                ArrayList distinct = new ArrayList();
                for (Object item : combined) {
                    if (seenIds.add(((ItemDetails) item).id)) {
                        distinct.add(item);
                    }
                }
                ArrayList rows = new ArrayList(CollectionsKt.collectionSizeOrDefault(distinct, 10));
                Iterator distinctIt = distinct.iterator();
                while (distinctIt.hasNext()) {
                    ItemDetails item = (ItemDetails) distinctIt.next();
                    // hw, firmwareLabel and xiaomiInput are added only when they are non-null, so
                    // rows can have different sets of keys.
                    JSONObject row = new JSONObject().put("id", item.id).put("label", item.label).put("kind", item.kind.name()).put("shown", shownIdSet.contains(item.id));
                    Integer hw = item.hw;
                    if (hw != null) {
                        row.put("hw", hw.intValue());
                    }
                    String firmwareLabel = item.firmwareLabel;
                    if (firmwareLabel != null) {
                        row.put("firmwareLabel", firmwareLabel);
                    }
                    Integer xiaomiInput = item.xiaomiInput();
                    if (xiaomiInput != null) {
                        row.put("xiaomiInput", xiaomiInput.intValue());
                    }
                    rows.add(row);
                }
                setResultData(new JSONArray(rows).toString());
                return;
            }
            String openSource = intent.getStringExtra("open_source");
            if (openSource != null) {
                ItemDetails source = null;
                // Hidden sources are searched before visible ones, and the first entry whose id
                // matches is used, so a hidden entry wins when an id is shared.
                Iterator candidates = CollectionFunctions.plus(KeyNames.loadHiddenSafe(context), KeyNames.loadSourcesSafe(context)).iterator();
                while (candidates.hasNext()) {
                    ItemDetails candidate = (ItemDetails) candidates.next();
                    if (Intrinsics.areEqual(candidate.id, openSource)) {
                        source = candidate;
                        break;
                    }
                }
                if (source == null) {
                    setResultData("open_source: no input ".concat(openSource));
                    return;
                }
                Object outcome;
                try {
                    context.startActivity(source.intent);
                    String label = source.label;
                    ComponentName component = source.intent.getComponent();
                    Object target;
                    // The reported target is the component's short name, or the intent's data URI
                    // when the intent has no component.
                    if (component == null || (target = component.flattenToShortString()) == null) {
                        target = source.intent.getData();
                    }
                    Integer xiaomiInput = source.xiaomiInput();
                    String inputSuffix = xiaomiInput != null ? " input=" + xiaomiInput.intValue() : "";
                    outcome = "open_source: " + label + " -> " + target + inputSuffix;
                } catch (Throwable error) {
                    outcome = ResultAndThreadCalls.createFailure(error);
                }
                Throwable failure = ResultValues.exceptionOrNull(outcome);
                if (failure != null) {
                    Uri data;
                    // An ActivityNotFoundException for a URI whose host is android.media.tv is
                    // reported as falling back to the input picker, but only when
                    // KeyNames.isInputPicker is true. Every other failure is reported as the
                    // exception's simple class name and its message.
                    if ((failure instanceof ActivityNotFoundException) && Intrinsics.areEqual((data = source.intent.getData()) != null ? data.getHost() : null, "android.media.tv") && KeyNames.isInputPicker(context)) {
                        outcome = "open_source: " + source.label + " -> the TV's input picker (nothing answers " + source.intent.getData() + ")";
                    } else {
                        outcome = "open_source: " + failure.getClass().getSimpleName() + " " + failure.getMessage();
                    }
                }
                // outcome is always a String here, because success stored the message and any
                // Failure was replaced with a message above.
                setResultData((String) outcome);
                return;
            }
            // clear_pin removes the PIN and also switches kids mode off and unpauses it, the same
            // as kids_off.
            if (intent.getBooleanExtra("clear_pin", false)) {
                FeatureFlags.ensureLoaded(context);
                FeatureFlags.setPin(null, false);
                KidsMode.prepare(context);
                KidsMode.setKidsActive(false);
                KidsMode.setKidsPaused(false);
            }
            if (intent.getBooleanExtra("kids_off", false)) {
                KidsMode.prepare(context);
                KidsMode.setKidsActive(false);
                KidsMode.setKidsPaused(false);
            }
            if (intent.hasExtra("kids_used_minutes")) {
                KidsMode.prepare(context);
                KidsUsage usage = KidsMode.usage();
                // Minutes become milliseconds as a long; for example 90 gives 90 * 60000 =
                // 5,400,000. A value that is not an int reads as 0.
                long usedMillis = intent.getIntExtra("kids_used_minutes", 0) * 60000L;
                usage.getClass();
                // Mask 14 replaces only the first usage field and keeps the other three from the
                // current usage.
                KidsMode.saveUsage(KidsUsage.copy$default(usage, usedMillis, 0L, 0L, 0L, 14));
            }
            if (intent.hasExtra("kids_continuous_minutes")) {
                KidsMode.prepare(context);
                KidsUsage continuousUsage = KidsMode.usage();
                long continuousMillis = intent.getIntExtra("kids_continuous_minutes", 0) * 60000L;
                // Mask 1 keeps only the first field from the current usage. The second field
                // becomes the given time, and the third and fourth are set to 0.
                KidsMode.saveUsage(KidsUsage.copy$default(continuousUsage, 0L, continuousMillis, 0L, 0L, 1));
            }
            // A single refresh runs if any of the kids-related extras was present, however many of
            // them were given.
            Iterator kidsKeys = ArrayFunctions.asList((Object[]) new String[]{"kids_off", "kids_used_minutes", "kids_continuous_minutes", "clear_pin"}).iterator();
            while (true) {
                if (kidsKeys.hasNext()) {
                    if (intent.hasExtra((String) kidsKeys.next())) {
                        Refresher.refresh();
                        break;
                    }
                } else {
                    break;
                }
            }
            // Each boolean extra key maps to a FeatureFlags setter. The flags are loaded only when
            // at least one key is present. Each present key's value is then passed to its setter,
            // and a value that is not a boolean is passed as false.
            Map flagSetters = MapsKt.mapOf(new Pair("large_clock", new FunctionReferenceAdapter(1, FeatureFlags.INSTANCE, FeatureFlags.class, "chooseLargeClock", "chooseLargeClock(Z)V", 0, 0, 1)), new Pair("clock_right", new FunctionReferenceAdapter(1, FeatureFlags.INSTANCE, FeatureFlags.class, "chooseClockRight", "chooseClockRight(Z)V", 0, 0, 2)), new Pair("one_row_home", new FunctionReferenceAdapter(1, FeatureFlags.INSTANCE, FeatureFlags.class, "chooseOneRowHome", "chooseOneRowHome(Z)V", 0, 0, 3)), new Pair("peek_next_row", new FunctionReferenceAdapter(1, FeatureFlags.INSTANCE, FeatureFlags.class, "choosePeekNextRow", "choosePeekNextRow(Z)V", 0, 0, 4)), new Pair("home_plate", new FunctionReferenceAdapter(1, FeatureFlags.INSTANCE, FeatureFlags.class, "chooseHomePlate", "chooseHomePlate(Z)V", 0, 0, 5)), new Pair("show_all_names", new FunctionReferenceAdapter(1, FeatureFlags.INSTANCE, FeatureFlags.class, "chooseShowAllNames", "chooseShowAllNames(Z)V", 0, 0, 6)), new Pair("screensaver_clock", new FunctionReferenceAdapter(1, FeatureFlags.INSTANCE, FeatureFlags.class, "chooseScreensaverClock", "chooseScreensaverClock(Z)V", 0, 0, 7)), new Pair("screensaver_caption", new FunctionReferenceAdapter(1, FeatureFlags.INSTANCE, FeatureFlags.class, "chooseScreensaverCaption", "chooseScreensaverCaption(Z)V", 0, 0, 8)));
            LinkedHashMap givenFlags = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) flagSetters.entrySet()) {
                if (intent.hasExtra((String) entry.getKey())) {
                    givenFlags.put(entry.getKey(), entry.getValue());
                }
            }
            if (!givenFlags.isEmpty()) {
                FeatureFlags.ensureLoaded(context);
                for (Map.Entry given : (Set<Map.Entry>) givenFlags.entrySet()) {
                    String key = (String) given.getKey();
                    ((Function1) given.getValue()).invoke(Boolean.valueOf(intent.getBooleanExtra(key, false)));
                }
            }
            if (intent.hasExtra("preview_apps")) {
                int previewCount = intent.getIntExtra("preview_apps", 0);
                // Negative counts are raised to 0; unlike the neighbouring settings, FeatureFlags
                // is not loaded first.
                if (previewCount < 0) {
                    previewCount = 0;
                }
                FeatureFlags.previewApps.setCount(previewCount);
            }
            if (intent.hasExtra("home_columns")) {
                FeatureFlags.ensureLoaded(context);
                // A value that is not an int falls back to 5 columns.
                FeatureFlags.setHomeColumns(intent.getIntExtra("home_columns", 5));
            }
            if (intent.hasExtra("diag")) {
                boolean diag = intent.getBooleanExtra("diag", false);
                context.getSharedPreferences("system", Context.MODE_PRIVATE).edit().putBoolean("diag", diag).apply();
                // Turning diag on opens the log, while turning it off only drops the writer
                // reference.
                if (diag) {
                    AppLog.open(context);
                } else {
                    AppLog.writer = null;
                }
            }
            // A string value for these keys clears the stored flag
            BaseBundle extras = intent.getExtras();
            if ((extras != null ? extras.get("soft_clock") : null) instanceof String) {
                context.getSharedPreferences("system", Context.MODE_PRIVATE).edit().remove("soft_clock").apply();
            }
            BaseBundle filmExtras = intent.getExtras();
            if ((filmExtras != null ? filmExtras.get("film_in_app") : null) instanceof String) {
                context.getSharedPreferences("system", Context.MODE_PRIVATE).edit().remove("film_in_app").apply();
            }
            // A boolean for any of these keys is stored under that key. A string is skipped, so
            // soft_clock and film_in_app, which were removed above, are not written back. For the
            // other three keys a string changes nothing.
            for (String flagKey : (List<String>) ArrayFunctions.asList((Object[]) new String[]{"mode_switch", "soft_layer", "saver_fade_offscreen", "soft_clock", "film_in_app"})) {
                BaseBundle flagExtras = intent.getExtras();
                if (!((flagExtras != null ? flagExtras.get(flagKey) : null) instanceof String) && intent.hasExtra(flagKey)) {
                    boolean flag = intent.getBooleanExtra(flagKey, false);
                    Intrinsics.checkNotNullParameter(flagKey, "key");
                    context.getSharedPreferences("system", Context.MODE_PRIVATE).edit().putBoolean(flagKey, flag).apply();
                }
            }
            if (intent.hasExtra("uhd_canvas")) {
                BaseBundle uhdExtras = intent.getExtras();
                Object uhdCanvas = uhdExtras != null ? uhdExtras.get("uhd_canvas") : null;
                SharedPreferences.Editor uhdEdit = context.getSharedPreferences("uhd_canvas", Context.MODE_PRIVATE).edit();
                // A boolean forces the canvas setting; any other type removes "forced". "slow" is
                // cleared in both cases.
                if (!(uhdCanvas instanceof Boolean)) {
                    uhdEdit.remove("forced");
                } else {
                    uhdEdit.putBoolean("forced", (Boolean) uhdCanvas);
                }
                uhdEdit.remove("slow").apply();
            }
            if (intent.hasExtra("update_test")) {
                File externalFilesDir;
                // true points the test APK at update-test.apk in the external files directory, or
                // in internal files when external storage is unavailable; false clears it.
                UpdateManager.testApk = intent.getBooleanExtra("update_test", false) ? new File((externalFilesDir = context.getExternalFilesDir(null)) != null ? externalFilesDir : context.getFilesDir(), "update-test.apk") : null;
            }
            if (intent.getBooleanExtra("update_test_self", false)) {
                // This runs after update_test, so it wins when both are set, and it points at the
                // installed APK.
                UpdateManager.testApk = new File(context.getApplicationInfo().sourceDir);
            }
            if (intent.getBooleanExtra("self_compile", false)) {
                SharedPreferences prefs = context.getSharedPreferences("self_compile", Context.MODE_PRIVATE);
                SharedPreferences.Editor selfCompileEdit = prefs.edit();
                selfCompileEdit.remove("tried_version");
                selfCompileEdit.apply();
                // The flag passed to compile is true on API level 31 and above.
                SelfCompile.compile(context, Build.VERSION.SDK_INT >= 31);
            }
            if (intent.getBooleanExtra("system_compile", false)) {
                SharedPreferences systemCompilePrefs = context.getSharedPreferences("self_compile", Context.MODE_PRIVATE);
                SharedPreferences.Editor systemCompileEdit = systemCompilePrefs.edit();
                systemCompileEdit.remove("system_install");
                systemCompileEdit.apply();
                // This compile runs on a new thread named "self-compile" instead of the receiver's
                // thread.
                new Thread(new BootGuardTask(context, 4), "self-compile").start();
            }
            if (intent.getBooleanExtra("check_update", false)) {
                UpdateManager.prepare(context);
                UpdateManager.schedule(6);
            }
            if (intent.hasExtra("keep_adb")) {
                boolean keepAdb = intent.getBooleanExtra("keep_adb", false);
                context.getSharedPreferences("system", Context.MODE_PRIVATE).edit().putBoolean("keep_adb", keepAdb).apply();
                if (keepAdb) {
                    GuardControl.enableAdb(context);
                }
            }
            if (intent.hasExtra("adb_probe_port")) {
                // Falls back to 5555 when the extra is not an int.
                GuardControl.adbProbePort = intent.getIntExtra("adb_probe_port", 5555);
            }
            if (intent.hasExtra("guard_off_in_standby")) {
                boolean guardOffInStandby = intent.getBooleanExtra("guard_off_in_standby", false);
                // commit writes synchronously before guardOffInStandby is read for the final
                // reply.
                context.getSharedPreferences("system", Context.MODE_PRIVATE).edit().putBoolean("guard_off_in_standby", guardOffInStandby).commit();
            }
            if (intent.hasExtra("own_screensaver")) {
                boolean ownScreensaver = intent.getBooleanExtra("own_screensaver", false);
                context.getSharedPreferences("system", Context.MODE_PRIVATE).edit().putBoolean("own_screensaver", ownScreensaver).apply();
                // The preference is written either way, but only true triggers
                // enableOwnScreensaver, and false does not undo it.
                if (ownScreensaver) {
                    GuardControl.enableOwnScreensaver(context);
                }
            }
            String screensaverKey = intent.getStringExtra("screensaver");
            if (screensaverKey != null) {
                MediaSourceRepository.ensureReady(context);
                kotlin.enums.EnumEntries allModes = ScreensaverMode.entries;
                allModes.getClass();
                ListItemIterator modes = new ListItemIterator(allModes);
                ScreensaverMode screensaverMode = null;
                while (modes.hasNext()) {
                    ScreensaverMode mode = (ScreensaverMode) modes.next();
                    // The key must match exactly, and an unknown key leaves the screensaver
                    // unchanged.
                    if (mode.key.equals(screensaverKey)) {
                        screensaverMode = mode;
                        break;
                    }
                }
                if (screensaverMode != null) {
                    MediaSourceRepository.select(screensaverMode);
                }
            }
            String wallpaper = intent.getStringExtra("wallpaper");
            if (wallpaper != null) {
                MediaSourceRepository.ensureReady(context);
                FeatureFlags.ensureLoaded(context);
                // The wallpaper is read before any change, so the reply shows the earlier value.
                // An empty extra only reports and sets nothing.
                String currentWallpaper = MediaSourceRepository.currentWallpaper();
                if (wallpaper.length() > 0) {
                    MediaSourceRepository.setWallpaper(wallpaper);
                }
                setResultData("wallpaper_before=" + currentWallpaper + " aerial_quality=" + FeatureFlags.quality().key);
                return;
            }
            String skipLayers = intent.getStringExtra("skip_layers");
            if (skipLayers != null) {
                // Parts are trimmed and kept only if they are known layer names; for example " x ,
                // y" keeps x and y only if both are in layerNames. The set replaces the previous
                // one, so an empty extra clears it, and the reply reads the stored value back.
                Iterable parts = StringFunctions.split(skipLayers, new char[]{','}, 6);
                ArrayList trimmed = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
                for (Object part : parts) {
                    trimmed.add(StringFunctions.trim((String) part).toString());
                }
                ArrayList known = new ArrayList();
                for (Object name : trimmed) {
                    if (LayerNames.layerNames.contains((String) name)) {
                        known.add(name);
                    }
                }
                LayerNames.defaultStyle.setValue(CollectionFunctions.toSet(known));
                setResultData("skip_layers=" + CollectionFunctions.joinToString((Iterable) (Set) LayerNames.defaultStyle.getValue(), ",", null, null, null, 62));
                return;
            }
            String effectKey = intent.getStringExtra("effects");
            if (effectKey != null) {
                FeatureFlags.ensureLoaded(context);
                kotlin.enums.EnumEntries allEffects = Effect.entries;
                allEffects.getClass();
                ListItemIterator effects = new ListItemIterator(allEffects);
                Effect effect = null;
                while (effects.hasNext()) {
                    Effect candidateEffect = (Effect) effects.next();
                    // Matched by exact key, and an unknown effect key is ignored.
                    if (candidateEffect.key.equals(effectKey)) {
                        effect = candidateEffect;
                        break;
                    }
                }
                if (effect != null) {
                    FeatureFlags.setEffect(effect);
                }
            }
            String qualityKey = intent.getStringExtra("aerial_quality");
            if (qualityKey != null) {
                FeatureFlags.ensureLoaded(context);
                kotlin.enums.EnumEntries allQualities = QualityOption.entries;
                allQualities.getClass();
                ListItemIterator qualities = new ListItemIterator(allQualities);
                QualityOption qualityOption = null;
                while (qualities.hasNext()) {
                    QualityOption candidateQuality = (QualityOption) qualities.next();
                    // Matched by exact key, and an unknown quality key is ignored.
                    if (candidateQuality.key.equals(qualityKey)) {
                        qualityOption = candidateQuality;
                        break;
                    }
                }
                if (qualityOption != null) {
                    FeatureFlags.setQuality(qualityOption);
                }
            }
            Iterable cecKeys = ArrayFunctions.asList((Object[]) new String[]{"cec_home_input", "cec_home_player", "cec_home_input_setting"});
            ArrayList givenCecKeys = new ArrayList();
            Iterator cecKeyIt = cecKeys.iterator();
            while (cecKeyIt.hasNext()) {
                Object cecKeyName = cecKeyIt.next();
                if (intent.hasExtra((String) cecKeyName)) {
                    givenCecKeys.add(cecKeyName);
                }
            }
            // All of the given CEC keys are written in one commit. A blank value, or one that is
            // not a string, is stored as null, which removes the key. A running HomeGuardService
            // then reloads and applies its options again.
            if (!givenCecKeys.isEmpty()) {
                SharedPreferences.Editor cecEdit = context.getSharedPreferences("system", Context.MODE_PRIVATE).edit();
                Iterator givenIt = givenCecKeys.iterator();
                while (givenIt.hasNext()) {
                    String cecKey = (String) givenIt.next();
                    String cecValue = intent.getStringExtra(cecKey);
                    if (cecValue == null || StringFunctions.isBlank(cecValue)) {
                        cecValue = null;
                    }
                    cecEdit.putString(cecKey, cecValue);
                }
                cecEdit.commit();
                HomeGuardService homeGuardService = HomeGuardService.instance;
                if (homeGuardService != null) {
                    homeGuardService.reload();
                    homeGuardService.applyOptions();
                }
            }
            // This is reached only when no early-returning request was handled, and it starts the
            // guard even for a broadcast with no extras.
            GuardControl.INSTANCE.start(context);
            setResultData("keep_adb=" + GuardControl.keepAdbEnabled(context) + " guard_off_in_standby=" + GuardControl.guardOffInStandby(context));
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so the outer throw never runs; it only gives the catch
            // block a throw statement.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones such as JSONException included, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable passes through as it
        // is.
        throw (T) thrown;
    }
}
