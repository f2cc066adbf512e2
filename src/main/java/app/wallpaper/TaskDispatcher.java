/*
 * Wraps one of several calls as a two-argument function, chosen by kind. Four of them are
 * composable calls that take the first invoke argument as the Composer. The other takes a key and
 * a fallback string and refreshes a selection. Values are captured into three Object fields at
 * construction and cast back per branch, and kinds with no matching case do nothing before Unit is
 * returned.
 */
package app.wallpaper;

import aerial.guard.ItemAction;
import aerial.guard.ViewModelState;
import app.aerial.ComposeNodes;
import app.aerial.Composer;
import androidx.compose.runtime.MutableState;
import androidx.core.util.Consumer;
import kotlin.Unit;
import androidx.compose.ui.focus.FocusRequester;
import graphics.BitmapHolder;
import items.ItemScope;
import java.time.LocalDateTime;
import app.launcher.ui.LauncherComposables;
import screensaver.MediaSource;
import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument lambda whose body is chosen by `kind`. Constructor arguments, in order:
 *
 * 0 ClockWidgetKt.frostedOverlay:
 *   - first:  BitmapHolder
 *   - second: Callback
 *   - third:  Callback
 *
 * 1 key/value update followed by HomeScreenKt.updateSelection:
 *   - first:  ViewModelState
 *   - second: ItemAction (nullable)
 *   - third:  MutableState
 *
 * 2 FilterSheetKt.FilterSheet:
 *   - first:  FilterState
 *   - second: Callback
 *   - third:  Callback
 *
 * 3 AppConstants.DateLine:
 *   - first:  PlaybackController
 *   - second: LocalDateTime
 *   - third:  ItemScope
 *
 * 4 LauncherComposables.MediaSourceTile:
 *   - first:  MediaSource
 *   - second: FocusRequester
 *   - third:  Callback
 *
 * 5 scroll drag handler:
 *   - first:  ScrollState
 *   - second: LongRef
 *   - third:  Placement
 *
 * any other kind, animation step:
 *   - first:  FloatRef
 *   - second: UnitConverter
 *   - third:  AnimationState
 */
public final class TaskDispatcher implements Function2 {
    public final int kind;
    public final Object first;
    /**
     * In the two general constructors this field receives the second argument, and second receives
     * the third. Each branch reads them back so its call gets them in constructor order; for
     * example, kind 0 passes the second argument before the third.
     */
    public final Object third;
    public final Object second;

    public TaskDispatcher(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = second;
        this.second = third;
    }

    /**
     * Same as the four-argument form, and the extra int is not read.
     */
    public TaskDispatcher(Object first, Object second, Object third, int unused, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = second;
        this.second = third;
    }

    /**
     * The int argument is not read, so kind is always 4. Fields are stored in argument order,
     * without the swap used by the general constructors.
     */
    public TaskDispatcher(MediaSource first, FocusRequester second, Function0 third, int kind) {
        this.kind = 4;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        switch (kind) {
            case 0: {
                BitmapHolder bg = (BitmapHolder) first;
                Function0 secondCallback = (Function0) second;
                Function0 thirdCallback = (Function0) third;
                Composer composer = (Composer) object;
                ClockWidgetKt.frostedOverlay(bg, thirdCallback, secondCallback, composer, ComposeNodes.updateChangedFlags(1));
                break;
            }
            case 1: {
                ViewModelState vm = (ViewModelState) first;
                ItemAction selected = (ItemAction) third;
                MutableState state = (MutableState) second;
                String key = (String) object;
                String fallback = (String) object2;
                // key must be non-null, while fallback goes to getOrDefault as given.
                Intrinsics.checkNotNullParameter(key, "key");
                String saved = vm.getOrDefault(key, fallback);
                // The saved value is pushed into state only when there is no selection or the
                // selection holds a null value, and updateSelection runs in every case. Example:
                // with selected null, state takes vm.getOrDefault(key, fallback) and
                // updateSelection receives null.
                if (selected == null || selected.value == null) {
                    state.setValue(saved);
                }
                HomeScreenKt.updateSelection(vm, selected);
                break;
            }
            case 2: {
                FilterState state = (FilterState) first;
                Function0 thirdCallback = (Function0) third;
                Function0 secondCallback = (Function0) second;
                Composer composer = (Composer) object;
                FilterSheetKt.FilterSheet(state, thirdCallback, secondCallback, composer, ComposeNodes.updateChangedFlags(1));
                break;
            }
            case 3: {
                PlaybackController activity = (PlaybackController) first;
                LocalDateTime now = (LocalDateTime) third;
                ItemScope onEditConfigure = (ItemScope) second;
                Composer composer = (Composer) object;
                AppConstants.DateLine(activity, now, onEditConfigure, composer, ComposeNodes.updateChangedFlags(1));
                break;
            }
            case 4: {
                MediaSource source = (MediaSource) first;
                FocusRequester focus = (FocusRequester) second;
                Function0 onClick = (Function0) third;
                Composer composer = (Composer) object;
                LauncherComposables.MediaSourceTile(source, focus, onClick, composer, ComposeNodes.updateChangedFlags(1));
                break;
            }
            // Kind 5 and the others were library scrolling lambdas built into this class; no app code makes them.
        }
        // Kind 5 and above reach here without running any branch.
        return Unit.INSTANCE;
    }
}
