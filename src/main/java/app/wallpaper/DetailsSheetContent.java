/*
 * Captures the arguments for one ClockWidgetKt.showFocusableItem call so that call can be passed
 * around and run later as a two-argument composable function value. invoke takes a Composer and an
 * Integer and forwards the stored fields to that call.
 */
package app.wallpaper;

import java.time.LocalDateTime;

import app.aerial.ComposeNodes;
import app.aerial.Composer;
import kotlin.Unit;
import diagnostics.ItemEntry;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DetailsSheetContent implements Function2 {
    /**
     * Fields are set once in the constructor and passed to showFocusableItem unchanged on every
     * invoke.
     */
    public final LocalDateTime timestamp;
    public final ItemEntry details;
    public final boolean isFolder;
    public final boolean isLocked;
    public final FocusRequester focusRequester;
    public final Function1 onSelect;
    public final Function0 action;
    public final Modifier modifier;

    /**
     * The trailing flags argument is not stored and plays no part in invoke.
     */
    public DetailsSheetContent(LocalDateTime timestamp, ItemEntry details, boolean isFolder, boolean isLocked, FocusRequester focusRequester, Function1 onSelect, Function0 action, Modifier modifier, int flags) {
        this.timestamp = timestamp;
        this.details = details;
        this.isFolder = isFolder;
        this.isLocked = isLocked;
        this.focusRequester = focusRequester;
        this.onSelect = onSelect;
        this.action = action;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        ClockWidgetKt.showFocusableItem(this.timestamp, this.details, this.isFolder, this.isLocked, this.focusRequester, this.onSelect, this.action, this.modifier, (Composer) obj, ComposeNodes.changedFlags(24577));
        // The Function2 contract needs a return value, and the result is always Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
