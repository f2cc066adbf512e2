/*
 * Emits one column of TimePickerItem entries for a TimeRange, choosing the field and the option
 * list by kind. Kind 0 uses durationSeconds over SecondsRange, kind 1 uses count over NumberRange,
 * kind 2 uses hours and any other kind uses minutes, the last two over ClockRange. Each option
 * gets a label, a selected flag and a remembered TimeSelectCallback. Callbacks are stored per
 * option and rebuilt when the range or the option changes, so a click carries current values. When
 * the composer reports nothing changed, the whole column is skipped.
 */
package app.wallpaper;

import app.settings.TimeRange;
import java.util.Arrays;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TimePickerColumn implements Function2 {
    public final int kind;
    /**
     * range is shared by all branches and checked through composer.changed for every option. A
     * different TimeRange instance therefore causes every option's callback to be rebuilt.
     */
    public final TimeRange range;

    public TimePickerColumn(TimeRange timeRange, int kind) {
        this.kind = kind;
        this.range = timeRange;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        String stringResource;
        int kind = this.kind;
        Object unit = kotlin.Unit.INSTANCE;
        // emptySentinel is the marker that rememberedValue returns when no value has been stored
        // in that slot yet.
        compose.runtime.EmptySlotMarker emptySentinel = compose.runtime.EmptySlotHolder.Empty;
        TimeRange timeRange = this.range;
        switch (kind) {
            case 0:
                // Despite its name, this local holds durationSeconds. It both seeds rangeOf and
                // decides which option is marked selected.
                int selectedMinute = timeRange.durationSeconds;
                compose.runtime.AppComposer composer = (compose.runtime.AppComposer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Bit 0 and the (intValue & 3) != 2 test both go to composer.shouldExecute. When it returns
                // false, no item is emitted and composer.skipToGroupEnd() is called instead.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    for (int option : TimePickerKt.rangeOf(selectedMinute, TimePickerKt.SecondsRange)) {
                        if (option == 0) {
                            // Option 0 takes its label from a string resource rather than from its
                            // number.
                            stringResource = compose.runtime.ComposeHelpers.groupedStringResource(composer, 454724461, 2131493017, composer, false);
                        } else {
                            composer.startReplaceGroup(454726127);
                            // A seconds option is split into whole minutes and remaining seconds;
                            // for example, 125 gives 2 and 5.
                            Object[] objArr = {Integer.valueOf(option / 60), Integer.valueOf(option % 60)};
                            composer.endNodeOrReplaceGroup(false);
                            // %02d pads the seconds to two digits, so 125 becomes "2:05" and 60
                            // becomes "1:00".
                            stringResource = String.format("%d:%02d", Arrays.copyOf(objArr, 2));
                        }
                        // An option is marked selected when it equals durationSeconds, the same
                        // value passed to rangeOf.
                        boolean isSelected = selectedMinute == option;
                        // The non-short-circuit | calls both composer.changed and composer.changedInt for every
                        // option. With ||, the second call would be skipped whenever the first
                        // returned true.
                        boolean changed = composer.changed(timeRange) | composer.changedInt(option);
                        Object rememberedValue = composer.rememberedValue();
                        // A new TimeSelectCallback is created only when changed is true or rememberedValue()
                        // returned emptySentinel, compared by identity. Otherwise the stored
                        // callback is reused.
                        if (changed || rememberedValue == emptySentinel) {
                            rememberedValue = new TimeSelectCallback(timeRange, option, 1);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // Each item receives the remembered callback instead of a new lambda.
                        // Items whose range and option are unchanged therefore keep the same
                        // callback instance across recompositions.
                        TimePickerKt.TimePickerItem(stringResource, isSelected, null, (Function0) rememberedValue, composer, 0, 4);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                // In this branch count drives both rangeOf and the selection. Options other than 0
                // are labelled with their plain number, with no minutes-and-seconds formatting.
                int selectedSecond = timeRange.count;
                compose.runtime.AppComposer composer2 = (compose.runtime.AppComposer) composerArg;
                int intValue3 = ((Integer) changedArg).intValue();
                if (composer2.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    for (int option2 : TimePickerKt.rangeOf(selectedSecond, TimePickerKt.NumberRange)) {
                        if (option2 == 0) {
                            // Option 0 here uses a different string resource from the other three
                            // branches.
                            stringResource = compose.runtime.ComposeHelpers.groupedStringResource(composer2, 27454725, 2131493150, composer2, false);
                        } else {
                            composer2.startReplaceGroup(27455952);
                            composer2.endNodeOrReplaceGroup(false);
                            stringResource = String.valueOf(option2);
                        }
                        boolean isSelected2 = selectedSecond == option2;
                        boolean changed2 = composer2.changed(timeRange) | composer2.changedInt(option2);
                        Object rememberedValue2 = composer2.rememberedValue();
                        if (changed2 || rememberedValue2 == emptySentinel) {
                            // The callback kind is 2 for count, while the other branches pass 1
                            // for durationSeconds, 0 for hours and 3 for minutes.
                            rememberedValue2 = new TimeSelectCallback(timeRange, option2, 2);
                            composer2.updateRememberedValue(rememberedValue2);
                        }
                        TimePickerKt.TimePickerItem(stringResource, isSelected2, null, (Function0) rememberedValue2, composer2, 0, 4);
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
            case 2:
                compose.runtime.AppComposer composer3 = (compose.runtime.AppComposer) composerArg;
                int intValue4 = ((Integer) changedArg).intValue();
                if (composer3.shouldExecute(intValue4 & 1, (intValue4 & 3) != 2)) {
                    // Hours are read straight from timeRange each time, both here for rangeOf and
                    // below for the selection test.
                    for (int option3 : TimePickerKt.rangeOf(timeRange.hours, TimePickerKt.ClockRange)) {
                        if (option3 == 0) {
                            stringResource = compose.runtime.ComposeHelpers.groupedStringResource(composer3, 1309263919, 2131493017, composer3, false);
                        } else {
                            composer3.startReplaceGroup(1309265363);
                            composer3.endNodeOrReplaceGroup(false);
                            stringResource = String.valueOf(option3);
                        }
                        boolean isSelected3 = timeRange.hours == option3;
                        boolean changed3 = composer3.changed(timeRange) | composer3.changedInt(option3);
                        Object rememberedValue3 = composer3.rememberedValue();
                        if (changed3 || rememberedValue3 == emptySentinel) {
                            rememberedValue3 = new TimeSelectCallback(timeRange, option3, 0);
                            composer3.updateRememberedValue(rememberedValue3);
                        }
                        TimePickerKt.TimePickerItem(stringResource, isSelected3, null, (Function0) rememberedValue3, composer3, 0, 4);
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                break;
            // The default branch covers kind 3 and any other value, and all of them are treated as
            // minutes over ClockRange.
            default:
                compose.runtime.AppComposer composer4 = (compose.runtime.AppComposer) composerArg;
                int intValue6 = ((Integer) changedArg).intValue();
                if (composer4.shouldExecute(intValue6 & 1, (intValue6 & 3) != 2)) {
                    for (int option4 : TimePickerKt.rangeOf(timeRange.minutes, TimePickerKt.ClockRange)) {
                        if (option4 == 0) {
                            stringResource = compose.runtime.ComposeHelpers.groupedStringResource(composer4, 881994190, 2131493017, composer4, false);
                        } else {
                            composer4.startReplaceGroup(881995634);
                            composer4.endNodeOrReplaceGroup(false);
                            stringResource = String.valueOf(option4);
                        }
                        boolean isSelected4 = timeRange.minutes == option4;
                        boolean changed4 = composer4.changed(timeRange) | composer4.changedInt(option4);
                        Object rememberedValue4 = composer4.rememberedValue();
                        if (changed4 || rememberedValue4 == emptySentinel) {
                            // Kind 3 pairs the callback with minutes, and it is rebuilt under the
                            // same changed-or-empty rule as the other branches.
                            rememberedValue4 = new TimeSelectCallback(timeRange, option4, 3);
                            composer4.updateRememberedValue(rememberedValue4);
                        }
                        TimePickerKt.TimePickerItem(stringResource, isSelected4, null, (Function0) rememberedValue4, composer4, 0, 4);
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                break;
        }
        return unit;
    }
}
