/*
 * Builds the rows of a settings group as composable content, with two unrelated bodies chosen by
 * the constructor. Variant 0 (state supplier and Android Context) lists screensaver rows: a mode
 * switch with a summary for the mode, and an aerial quality selector when the device supports
 * several qualities. Clock and caption selectors follow in Aerial or Photos mode, then a
 * System-mode switch or a minutes selector, then a back-button selector. Variant 1 (callback and
 * state supplier) shows a YesNoChooser switch and a second switch with notes and delay rows. Each
 * selector reads its value from FeatureFlags and gets a remembered function-reference adapter to a
 * FeatureFlags choose method.
 */
package app.launcher.ui;

import compose.runtime.EmptySlotMarker;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import aerial.guard.FunctionReferenceAdapter;

import android.content.Context;
import android.text.format.Formatter;

import device.DeviceCapabilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import ui.TextComposables;

import settings.FeatureFlags;

import wallpaper.AerialQuality;
import media.MediaSourceRepository;
import screensaver.ScreensaverMode;
import wallpaper.StorageInfo;
import kotlin.jvm.functions.Function0;

public final class WallpaperSettings implements Function4 {
    /**
     * 0 or 1, set by the constructor used, and read in invoke to pick the body.
     */
    public final int variant;
    public final Function0 state;
    /**
     * Holds the Context in variant 0 and the Function1 callback in variant 1, so each branch casts
     * it to its own type.
     */
    public final Object context;

    public WallpaperSettings(Function0 state, Context context) {
        variant = 0;
        this.state = state;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scopeArg, Object noteArg, Object composerArg, Object changedArg) {
        int variant = this.variant;
        // Bit value ORed into intValue when changedInstance(note) returns false; 32 is used when it returns
        // true.
        int unchanged = 16;
        // Stays true; variant 1 passes it as the run flag unless the skip bits match.
        boolean execute = true;
        switch (variant) {
            case 0:
                {
                    Function0 state = this.state;
                    Context context = (Context) this.context;
                    layout.GroupColumnScope groupScope = (layout.GroupColumnScope) scopeArg;
                    Function1 note = (Function1) noteArg;
                    compose.runtime.AppComposer composer = (compose.runtime.AppComposer) composerArg;
                    int intValue = (Integer) changedArg;
                    // Resource ids for the On/Off texts shared by the clock and caption selectors.
                    Integer offText = 2131493150;
                    Integer onText = 2131493151;
                    EmptySlotMarker empty = compose.runtime.EmptySlotHolder.Empty;
                    Intrinsics.checkNotNullParameter(groupScope, "$this$Group");
                    Intrinsics.checkNotNullParameter(note, "note");
                    // Only when neither 0x10 nor 0x20 is set is changedInstance(note) asked, and its answer is
                    // recorded as 32 or 16.
                    if ((intValue & 0x30) == 0) {
                        intValue |= composer.changedInstance(note) ? 32 : unchanged;
                    }
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x91) != 144)) {
                        // State for a mode picked on this screen. It starts as null and is created
                        // once, on the pass where the slot is empty.
                        Object rememberedValue = composer.rememberedValue();
                        String summary = null;
                        if (rememberedValue == empty) {
                            rememberedValue = compose.runtime.ComposeRuntime.mutableStateOf(null);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // Stored in the slot only when rememberedValue() returns the empty marker. Its value can
                        // be null, which the next check handles.
                        State pickedMode = (MutableState) rememberedValue;
                        ScreensaverMode screensaverMode = (ScreensaverMode) pickedMode.getValue();
                        if (screensaverMode == null) {
                            // With nothing picked, the summary follows the repository's current
                            // mode.
                            screensaverMode = MediaSourceRepository.currentMode();
                        }
                        int groupKey;
                        int summaryId;
                        // Videos, System and Sleep each have a fixed summary string; any other
                        // mode falls through to the checks below.
                        if (screensaverMode == ScreensaverMode.Videos) {
                            groupKey = -737555613;
                            summaryId = 2131493106;
                            summary = compose.runtime.ComposeHelpers.groupedStringResource(composer, groupKey, summaryId, composer, false);
                        } else if (screensaverMode == ScreensaverMode.System) {
                            groupKey = -737552349;
                            summaryId = 2131493104;
                            summary = compose.runtime.ComposeHelpers.groupedStringResource(composer, groupKey, summaryId, composer, false);
                        } else if (screensaverMode == ScreensaverMode.Sleep) {
                            groupKey = -737549118;
                            summaryId = 2131493101;
                            summary = compose.runtime.ComposeHelpers.groupedStringResource(composer, groupKey, summaryId, composer, false);
                        } else {
                            // For other modes: if the mode equals the repository's current mode
                            // and no mode has been chosen, one summary string is used. Otherwise
                            // the summary depends on backStartsScreensaver.
                            if (screensaverMode == MediaSourceRepository.currentMode()
                                    && MediaSourceRepository.chosenMode.getValue() == null) {
                                groupKey = -737541469;
                                summaryId = 2131493085;
                                summary = compose.runtime.ComposeHelpers.groupedStringResource(composer, groupKey, summaryId, composer, false);
                            } else {
                                if (!(Boolean) FeatureFlags.backStartsScreensaver.getValue()) {
                                    // startReplaceGroup is matched at once by endNodeOrReplaceGroup(false) with nothing in between,
                                    // and summary stays null on this path.
                                    composer.startReplaceGroup(-1388769599);
                                    composer.endNodeOrReplaceGroup(false);
                                } else {
                                    groupKey = -737538015;
                                    summaryId = 2131493077;
                                    summary = compose.runtime.ComposeHelpers.groupedStringResource(composer, groupKey, summaryId, composer, false);
                                }
                            }
                        }
                        // The switch content is given the state supplier and the same pickedMode
                        // state read above.
                        lambdas.AppComposableLambda modeContent = lambdas.RememberedLambdas.rememberComposableLambda(-1258693183, new lambdas.ScreensaverPickerLambdas(state, 5, pickedMode), composer);
                        // Moves the note bits three places up, e.g. 32 becomes 0x100 and 16
                        // becomes 0x80. Every row below passes this value on, sometimes ORed with
                        // more bits.
                        int noteFlags = intValue << 3 & 0x380;
                        LauncherComposables.LabeledSwitch(2131493086, summary, note, true, modeContent, composer,
                                noteFlags | 0x6c00, 0);
                        // Filled on the first pass only; after that the stored Set is reused, so
                        // supportedQualities is not called again on recomposition.
                        Object supported = composer.rememberedValue();
                        if (supported == empty) {
                            supported = DeviceCapabilities.supportedQualities(context);
                            composer.updateRememberedValue(supported);
                        }
                        Set supportedQualities = (Set) supported;
                        // The quality choice is only offered when the device supports more than one
                        if (supportedQualities.size() > 1) {
                            // Both branches call startReplaceGroup, and the endNodeOrReplaceGroup(false) after the if/else closes
                            // either one.
                            composer.startReplaceGroup(-1388336435);
                            Object cacheSize = composer.rememberedValue();
                            if (cacheSize == empty) {
                                Intrinsics.checkNotNullParameter(context, "context");
                                // Free bytes on the volume holding the app's cache directory.
                                long usableSpace = context.getApplicationContext().getCacheDir().getUsableSpace();
                                androidx.media3.datasource.cache.SimpleCache cache = StorageInfo.cache;
                                long cachedBytes;
                                // A null cache counts as zero bytes cached. Otherwise the size is read
                                // while holding the cache's lock.
                                if (cache != null) {
                                    // The size read is guarded by the same monitor as any other
                                    // code synchronizing on this cache object.
                                    synchronized (cache) {
                                        cachedBytes = cache.getCacheSpace();
                                    }
                                } else {
                                    cachedBytes = 0L;
                                }
                                // A quarter of the free space plus what is already cached, kept between 64 MiB and 3 GB
                                cacheSize = Formatter.formatShortFileSize(context,
                                        compose.FoundationCalls.coerceIn((usableSpace + cachedBytes) / 4, 67108864L, 3000000000L));
                                // Remembered, so the size is computed once. Example: 200,000,000
                                // usable plus 40,000,000 cached gives 60,000,000, raised to
                                // 67,108,864. With 20,000,000,000 usable and nothing cached,
                                // 5,000,000,000 is lowered to 3,000,000,000.
                                composer.updateRememberedValue(cacheSize);
                            }
                            String cacheLabel = (String) cacheSize;
                            Intrinsics.checkNotNull(cacheLabel);
                            // The summary string is formatted with the cache size text and the
                            // number 3.
                            String qualitySummary = TextComposables.resourceString(2131493074, new Object[]{cacheLabel, 3}, composer);
                            AerialQuality auto = AerialQuality.Auto;
                            Integer autoText = 2131493091;
                            Pair autoChoice = new Pair(auto, autoText);
                            AerialQuality hd = AerialQuality.Hd;
                            Integer hdText = 2131493093;
                            // Auto and Hd are always offered. Uhd and DolbyVision are appended, in
                            // that order, only when supportedQualities contains them; e.g. support
                            // {Auto, Hd, DolbyVision} yields Auto, Hd, DolbyVision.
                            List baseChoices = collections.ArrayFunctions.asList(new Pair[]{autoChoice, new Pair(hd, hdText)});
                            AerialQuality uhd = AerialQuality.Uhd;
                            Integer uhdText = 2131493095;
                            Pair uhdChoice = new Pair(uhd, uhdText);
                            AerialQuality dolbyVision = AerialQuality.DolbyVision;
                            Integer dolbyVisionText = 2131493092;
                            Iterable extraChoices = collections.ArrayFunctions.asList(new Pair[]{uhdChoice, new Pair(dolbyVision, dolbyVisionText)});
                            ArrayList availableExtras = new ArrayList<>();
                            for (Object choice : extraChoices) {
                                if (supportedQualities.contains(((Pair) choice).getFirst())) {
                                    availableExtras.add(choice);
                                }
                            }
                            ArrayList qualityChoices = collections.CollectionFunctions.plus(baseChoices, availableExtras);
                            FeatureFlags flags = FeatureFlags.INSTANCE;
                            // The current quality is what the selector marks as chosen.
                            AerialQuality selectedQuality = FeatureFlags.aerialQuality();
                            boolean flagsChanged = composer.changedInstance(flags);
                            Object chooser = composer.rememberedValue();
                            // A new adapter is built and stored when changedInstance(flags) is true or the slot
                            // is empty. Otherwise the stored one is passed on.
                            if (flagsChanged || chooser == empty) {
                                // The adapter names flags' chooseAerialQuality method, and the
                                // selector receives it as its Function1 callback.
                                chooser = new FunctionReferenceAdapter(1, flags, FeatureFlags.class, "chooseAerialQuality",
                                        "chooseAerialQuality(Lcom/example/launcher/wallpaper/AerialQuality;)V", 0, 0, 23);
                                composer.updateRememberedValue(chooser);
                            }
                            LauncherComposables.ValueSelector(2131493090, qualitySummary, note, qualityChoices,
                                    selectedQuality, (Function1) (lambdas.BoundFunctionReference) chooser, false, null, composer, noteFlags, 192);
                        } else {
                            composer.startReplaceGroup(-1407432218);
                        }
                        composer.endNodeOrReplaceGroup(false);
                        ScreensaverMode currentMode = MediaSourceRepository.currentMode();
                        ScreensaverMode aerial = ScreensaverMode.Aerial;
                        // The clock selector appears only in Aerial or Photos mode. Either branch
                        // calls startReplaceGroup, and the shared endNodeOrReplaceGroup(false) below closes it.
                        if (currentMode != aerial && MediaSourceRepository.currentMode() != ScreensaverMode.Photos) {
                            composer.startReplaceGroup(-1407432218);
                        } else {
                            composer.startReplaceGroup(-737479122);
                            // Maps true and false to the shared on/off texts. The selected value
                            // comes from screensaverClock(), and changes go through
                            // chooseScreensaverClock.
                            String clockSummary = TextComposables.resourceString(2131493099, composer);
                            Boolean on = Boolean.TRUE;
                            Pair onChoice = new Pair(on, onText);
                            Boolean off = Boolean.FALSE;
                            List clockChoices = collections.ArrayFunctions.asList(new Pair[]{onChoice, new Pair(off, offText)});
                            FeatureFlags flags = FeatureFlags.INSTANCE;
                            Boolean showClock = FeatureFlags.screensaverClock();
                            boolean flagsChanged = composer.changedInstance(flags);
                            Object chooser = composer.rememberedValue();
                            if (flagsChanged || chooser == empty) {
                                chooser = new FunctionReferenceAdapter(1, flags, FeatureFlags.class, "chooseScreensaverClock",
                                        "chooseScreensaverClock(Z)V", 0, 0, 24);
                                composer.updateRememberedValue(chooser);
                            }
                            LauncherComposables.ValueSelector(2131493098, clockSummary, note, clockChoices, showClock,
                                    (Function1) (lambdas.BoundFunctionReference) chooser, false, null, composer, noteFlags, 192);
                        }
                        composer.endNodeOrReplaceGroup(false);
                        // Same mode test as the clock row. Here each branch calls its own
                        // endNodeOrReplaceGroup(false).
                        if (MediaSourceRepository.currentMode() != aerial
                                && MediaSourceRepository.currentMode() != ScreensaverMode.Photos) {
                            composer.startReplaceGroup(-1407432218);
                            composer.endNodeOrReplaceGroup(false);
                        } else {
                            composer.startReplaceGroup(-737465256);
                            // Same layout as the clock row, but reading screensaverCaption() and
                            // writing through chooseScreensaverCaption.
                            String captionSummary = TextComposables.resourceString(2131493097, composer);
                            Boolean on = Boolean.TRUE;
                            Pair onChoice = new Pair(on, onText);
                            Boolean off = Boolean.FALSE;
                            List captionChoices = collections.ArrayFunctions.asList(new Pair[]{onChoice, new Pair(off, offText)});
                            FeatureFlags flags = FeatureFlags.INSTANCE;
                            Boolean showCaption = FeatureFlags.screensaverCaption();
                            boolean flagsChanged = composer.changedInstance(flags);
                            Object chooser = composer.rememberedValue();
                            if (flagsChanged || chooser == empty) {
                                chooser = new FunctionReferenceAdapter(1, flags, FeatureFlags.class, "chooseScreensaverCaption",
                                        "chooseScreensaverCaption(Z)V", 0, 0, 25);
                                composer.updateRememberedValue(chooser);
                            }
                            LauncherComposables.ValueSelector(2131493096, captionSummary, note, captionChoices, showCaption,
                                    (Function1) (lambdas.BoundFunctionReference) chooser, false, null, composer, noteFlags, 192);
                            composer.endNodeOrReplaceGroup(false);
                        }
                        // System mode shows a switch whose content is built from the Context.
                        // Every other mode gets the screensaver minutes selector instead.
                        if (MediaSourceRepository.currentMode() == ScreensaverMode.System) {
                            composer.startReplaceGroup(-737445898);
                            LauncherComposables.LabeledSwitch(2131493081, null, note, false,
                                    lambdas.RememberedLambdas.rememberComposableLambda(-75238035, new lambdas.NotesAndDelayRows(10, context), composer), composer, noteFlags | 0x6030, 8);
                            composer.endNodeOrReplaceGroup(false);
                        } else {
                            composer.startReplaceGroup(-737421662);
                            // Two startReplaceGroup calls, matched by the endNodeOrReplaceGroup(false) after the loop and the one at
                            // the end of this branch.
                            composer.startReplaceGroup(-737418004);
                            Iterable screensaverMinutesOptions = FeatureFlags.screensaverMinutesOptions;
                            // The initial capacity is the option count when the source is a
                            // collection, else 10.
                            ArrayList minuteChoices = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(screensaverMinutesOptions, 10));
                            for (Number number : (Iterable<Number>) screensaverMinutesOptions) {
                                int minutes = number.intValue();
                                Integer boxedMinutes = minutes;
                                String minutesText;
                                // Example: options 0 and 5 give (0, the zero-minutes string) and
                                // (5, a string formatted with 5). Only the non-zero path opens its
                                // own replace group here.
                                if (minutes == 0) {
                                    minutesText = compose.runtime.ComposeHelpers.groupedStringResource(composer, 1483388557, 2131493088, composer, false);
                                } else {
                                    composer.startReplaceGroup(1483389811);
                                    minutesText = TextComposables.resourceString(2131493087, new Object[]{minutes}, composer);
                                    composer.endNodeOrReplaceGroup(false);
                                }
                                minuteChoices.add(new Pair(boxedMinutes, minutesText));
                            }
                            composer.endNodeOrReplaceGroup(false);
                            FeatureFlags flags = FeatureFlags.INSTANCE;
                            // The currently set minutes value is what the selector marks as
                            // chosen.
                            Integer selectedMinutes = FeatureFlags.screensaverMinutes();
                            boolean flagsChanged = composer.changedInstance(flags);
                            Object chooser = composer.rememberedValue();
                            if (flagsChanged || chooser == empty) {
                                chooser = new FunctionReferenceAdapter(1, flags, FeatureFlags.class, "chooseScreensaverMinutes",
                                        "chooseScreensaverMinutes(I)V", 0, 0, 26);
                                composer.updateRememberedValue(chooser);
                            }
                            LauncherComposables.ValueSelector(2131493081, null, note, minuteChoices, selectedMinutes,
                                    (Function1) (lambdas.BoundFunctionReference) chooser, false, null, composer, noteFlags | 0x30, 192);
                            composer.endNodeOrReplaceGroup(false);
                        }
                        // The back-button row is shown in every mode, after the mode-dependent
                        // rows.
                        String backSummary = TextComposables.resourceString(2131493076, composer);
                        Boolean on = Boolean.TRUE;
                        Integer backOnText = 2131493079;
                        Pair onChoice = new Pair(on, backOnText);
                        Boolean off = Boolean.FALSE;
                        Integer backOffText = 2131493078;
                        List backChoices = collections.ArrayFunctions.asList(new Pair[]{onChoice, new Pair(off, backOffText)});
                        FeatureFlags flags = FeatureFlags.INSTANCE;
                        // The same flag also decides, higher up, whether a mode outside the fixed
                        // cases gets a summary.
                        Boolean backStarts = (Boolean) FeatureFlags.backStartsScreensaver.getValue();
                        boolean flagsChanged = composer.changedInstance(flags);
                        Object chooser = composer.rememberedValue();
                        if (flagsChanged || chooser == empty) {
                            chooser = new FunctionReferenceAdapter(1, flags, FeatureFlags.class, "chooseBackStartsScreensaver",
                                    "chooseBackStartsScreensaver(Z)V", 0, 0, 27);
                            composer.updateRememberedValue(chooser);
                        }
                        LauncherComposables.ValueSelector(2131493075, backSummary, note, backChoices, backStarts,
                                (Function1) (lambdas.BoundFunctionReference) chooser, false, null, composer, noteFlags, 192);
                    } else {
                        // Runs instead of all rows when shouldExecute returns false.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // In this variant the context field holds the callback, which is then given to
                    // NoteContent.
                    Function1 callback = (Function1) this.context;
                    Function0 state = this.state;
                    layout.GroupColumnScope groupScope = (layout.GroupColumnScope) scopeArg;
                    Function1 note = (Function1) noteArg;
                    compose.runtime.AppComposer composer = (compose.runtime.AppComposer) composerArg;
                    int intValue = (Integer) changedArg;
                    Intrinsics.checkNotNullParameter(groupScope, "$this$Group");
                    Intrinsics.checkNotNullParameter(note, "note");
                    if ((intValue & 0x30) == 0) {
                        intValue |= composer.changedInstance(note) ? 32 : unchanged;
                    }
                    // Since execute is true, this is the same run test as in variant 0.
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x91) == 144 ? false : execute)) {
                        // The one-argument NoteContent is its variant 0 form, which checks its own
                        // changed bits before drawing.
                        lambdas.AppComposableLambda noteContent = lambdas.RememberedLambdas.rememberComposableLambda(1626553471, new NoteContent(callback), composer);
                        int noteFlags = intValue << 3 & 0x380;
                        LauncherComposables.LabeledSwitch(2131493159, null, note, true, noteContent, composer,
                                noteFlags | 0x6c30, 0);
                        // The second switch has a resolved summary string, and its content is
                        // NotesAndDelayRows built from the state supplier.
                        LauncherComposables.LabeledSwitch(2131493143, TextComposables.resourceString(2131493144, composer), note, false,
                                lambdas.RememberedLambdas.rememberComposableLambda(1894271912, new lambdas.NotesAndDelayRows(9, state), composer), composer, noteFlags | 0x6000, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Stores callback in the context field; the default branch of invoke reads it back as a
     * Function1.
     */
    public WallpaperSettings(Function1 callback, Function0 state) {
        variant = 1;
        this.context = callback;
        this.state = state;
    }
}
