/*
 * Defers a call to HomeScreenKt.ShelfContent. The constructor captures forty-three values, and
 * invoke, acting as a three-argument Kotlin function, passes all of them on together with the
 * layout scope, composer and change mask it receives. Nothing is computed here, and every captured
 * value reaches ShelfContent unchanged and in field order. The MutableState and Animatable fields
 * refer to the same objects the creator passed in, so values written to them inside ShelfContent
 * are seen by the creator as well.
 */
package app.wallpaper;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import aerial.guard.Action;
import aerial.guard.ViewModelState;
import settings.HomeLayoutFlags;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.unit.Density;

/**
 * Holds every argument ShelfContent needs, so the call can wait until the layout scope, composer
 * and change flags arrive through invoke. All fields are final and set once.
 */
public final class ContentLayoutInvoker implements Function3 {
    /**
     * The fields follow ShelfContent's parameter order exactly. A new parameter there needs a
     * field, a constructor argument and a slot in the call below, all at the same position.
     */
    public final List items;
    public final int columns;
    public final int focusedIndex;
    public final Density density;
    public final boolean enabled;
    /**
     * Six fields share the Animatable type (scroll, focusScale, topAlpha, labelAlpha, gridAlpha,
     * dim), and many share MutableState. A swapped pair of these still compiles, so keep their
     * order in step with ShelfContent by hand.
     */
    public final androidx.compose.animation.core.Animatable scroll;
    public final Action current;
    public final int focusedRow;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final ViewModelState vm;
    public final String query;
    public final boolean topFocused;
    public final androidx.compose.animation.core.Animatable focusScale;
    public final Context context;
    public final PlaybackController player;
    public final ShelfListener listener;
    /**
     * The boolean and int fields hold the values given at construction and never change. State and
     * MutableState fields let ShelfContent read current values at call time instead.
     */
    public final boolean visible;
    public final MutableState handled;
    public final Function1 openMenu;
    public final Function2 openApp;
    public final Function1 startScreensaver;
    public final Function1 openIntent;
    public final HomeLayoutFlags flags;
    public final Function0 onBack;
    public final ShelfState style;
    public final MutableState lastFocused;
    public final State now;
    public final androidx.compose.animation.core.Animatable topAlpha;
    public final androidx.compose.animation.core.Animatable labelAlpha;
    public final androidx.compose.animation.core.Animatable gridAlpha;
    public final MutableState bounds;
    public final androidx.compose.animation.core.Animatable dim;
    public final boolean editing;
    public final State editingState;
    public final FocusRequester topRequester;
    public final FocusRequester gridRequester;
    public final MutableState topFocusedState;
    public final MutableState paused;
    public final HashMap tags;
    public final MutableState controls;
    public final MutableState reopenIndex;
    public final MutableState pending;
    public final MutableState wasShown;

    /**
     * Only assigns; there are no null checks, so a null argument is stored and shows up only
     * inside ShelfContent.
     */
    public ContentLayoutInvoker(List items, int columns, int focusedIndex, Density density, boolean enabled, androidx.compose.animation.core.Animatable scroll, Action current, int focusedRow, kotlinx.coroutines.CoroutineScope scope, ViewModelState vm, String query, boolean topFocused, androidx.compose.animation.core.Animatable focusScale, Context context, PlaybackController player, ShelfListener listener, boolean visible, MutableState handled, Function1 openMenu, Function2 openApp, Function1 startScreensaver, Function1 openIntent, HomeLayoutFlags flags, Function0 onBack, ShelfState style, MutableState lastFocused, State now, androidx.compose.animation.core.Animatable topAlpha, androidx.compose.animation.core.Animatable labelAlpha, androidx.compose.animation.core.Animatable gridAlpha, MutableState bounds, androidx.compose.animation.core.Animatable dim, boolean editing, State editingState, FocusRequester topRequester, FocusRequester gridRequester, MutableState topFocusedState, MutableState paused, HashMap tags, MutableState controls, MutableState reopenIndex, MutableState pending, MutableState wasShown) {
        this.items = items;
        this.columns = columns;
        this.focusedIndex = focusedIndex;
        this.density = density;
        this.enabled = enabled;
        this.scroll = scroll;
        this.current = current;
        this.focusedRow = focusedRow;
        this.scope = scope;
        this.vm = vm;
        this.query = query;
        this.topFocused = topFocused;
        this.focusScale = focusScale;
        this.context = context;
        this.player = player;
        this.listener = listener;
        this.visible = visible;
        this.handled = handled;
        this.openMenu = openMenu;
        this.openApp = openApp;
        this.startScreensaver = startScreensaver;
        this.openIntent = openIntent;
        this.flags = flags;
        this.onBack = onBack;
        this.style = style;
        this.lastFocused = lastFocused;
        this.now = now;
        this.topAlpha = topAlpha;
        this.labelAlpha = labelAlpha;
        this.gridAlpha = gridAlpha;
        this.bounds = bounds;
        this.dim = dim;
        this.editing = editing;
        this.editingState = editingState;
        this.topRequester = topRequester;
        this.gridRequester = gridRequester;
        this.topFocusedState = topFocusedState;
        this.paused = paused;
        this.tags = tags;
        this.controls = controls;
        this.reopenIndex = reopenIndex;
        this.pending = pending;
        this.wasShown = wasShown;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // An argument of the wrong type throws ClassCastException. A null changedArg throws
        // NullPointerException when unboxed to int.
        layout.ConstraintsContentScope layoutScope = (layout.ConstraintsContentScope) scopeArg;
        compose.runtime.AppComposer composer = (compose.runtime.AppComposer) composerArg;
        int changed = (Integer) changedArg;
        // Repeated invokes reuse the same captured values; only layoutScope, composer and changed
        // differ between calls.
        HomeScreenKt.ShelfContent(items, columns, focusedIndex, density, enabled, this.scroll, this.current, this.focusedRow, this.scope, this.vm, this.query, this.topFocused, this.focusScale, this.context, this.player, this.listener, this.visible, this.handled, this.openMenu, this.openApp, this.startScreensaver, this.openIntent, this.flags, this.onBack, this.style, this.lastFocused, this.now, this.topAlpha, this.labelAlpha, this.gridAlpha, this.bounds, this.dim, this.editing, this.editingState, this.topRequester, this.gridRequester, this.topFocusedState, this.paused, this.tags, this.controls, this.reopenIndex, this.pending, this.wasShown, layoutScope, composer, changed);
        // Always returns the same kotlin.Unit.INSTANCE value, so callers get nothing back from the call.
        return kotlin.Unit.INSTANCE;
    }
}
