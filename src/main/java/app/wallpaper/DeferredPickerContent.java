/*
 * Replays one of two picker calls with captured arguments as a composable lambda. Kind 0 calls
 * TimePickerKt.DeferredPicker with a title, an icon kind, a focus requester and a click callback.
 * Any other kind calls AppConstants.DateTimePicker with a date-time, a flow, a media source and a
 * picker callback. The four Object fields are cast by kind, so kind decides what each must hold.
 */
package app.wallpaper;

import screensaver.MediaSource;
import theme.IconKind;
import java.time.LocalDateTime;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.focus.FocusRequester;

public final class DeferredPickerContent implements Function2 {
    public final int kind;
    public final Object title;
    public final Object dateTime;
    public final Object state;
    public final Object callback;
    /**
     * changedFlags is the caller's mask, stored so each replay can rebuild the mask from it.
     * defaultFlags is forwarded unchanged in both branches.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public DeferredPickerContent(Object title, Object dateTime, Object state, Object callback, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.title = title;
        this.dateTime = dateTime;
        this.state = state;
        this.callback = callback;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                String str = (String) title;
                IconKind iconKind = (IconKind) dateTime;
                FocusRequester modifier = (FocusRequester) state;
                Function0 onClick = (Function0) this.callback;
                compose.runtime.AppComposer composer = (compose.runtime.AppComposer) composerArg;
                ((Number) changedArg).intValue();
                // Bit 0 is set on the stored mask before updateChangedFlags, keeping the caller's
                // other bits; for example, a stored 6 becomes 7.
                int updateChangedFlags = compose.runtime.ComposeRuntime.updateChangedFlags(changedFlags | 1);
                int defaults = defaultFlags;
                TimePickerKt.DeferredPicker(str, iconKind, modifier, onClick, composer, updateChangedFlags, defaults);
                return kotlin.Unit.INSTANCE;
            default:
                LocalDateTime localDateTime = (LocalDateTime) title;
                kotlinx.coroutines.flow.Flow timeZoneSelector = (kotlinx.coroutines.flow.Flow) dateTime;
                MediaSource mediaSource = (MediaSource) state;
                PickerCallback pickerCallback = (PickerCallback) this.callback;
                compose.runtime.AppComposer composer2 = (compose.runtime.AppComposer) composerArg;
                ((Number) changedArg).intValue();
                // As in kind 0, bit 0 is set on the stored mask and defaultFlags is passed as the
                // last argument.
                int updateChangedFlags2 = compose.runtime.ComposeRuntime.updateChangedFlags(changedFlags | 1);
                int defaults2 = defaultFlags;
                AppConstants.DateTimePicker(localDateTime, timeZoneSelector, mediaSource, pickerCallback, composer2, updateChangedFlags2, defaults2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
