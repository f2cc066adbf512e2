package app.wallpaper;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import aerial.guard.Action;
import aerial.guard.ViewModelState;
import settings.ScreenFlag;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.unit.Density;

/**
 * Holds every argument ShelfContent needs, so the call can wait until the layout scope, composer
 * and change flags arrive through e. All fields are final and set once.
 */
public final class ContentLayoutInvoker implements Function3 {
    public final List items;
    public final int index;
    public final int count;
    public final Density constraints;
    public final boolean enabled;
    public final androidx.compose.animation.core.Animatable state;
    public final Action viewModel;
    public final int mode;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final ViewModelState controller;
    public final String title;
    public final boolean expanded;
    public final androidx.compose.animation.core.Animatable selection;
    public final Context context;
    public final PlaybackController callbacks;
    public final ShelfListener listener;
    public final boolean visible;
    public final MutableState backState;
    public final Function1 onChange;
    public final Function2 onSelect;
    public final Function1 onDismiss;
    public final Function1 onConfirm;
    public final ScreenFlag padding;
    public final Function0 onRetry;
    public final ShelfState style;
    public final MutableState text;
    public final State anchor;
    public final androidx.compose.animation.core.Animatable hint;
    public final androidx.compose.animation.core.Animatable label;
    public final androidx.compose.animation.core.Animatable icon;
    public final MutableState badge;
    public final androidx.compose.animation.core.Animatable tint;
    public final boolean dense;
    public final State extra;
    public final FocusRequester leading;
    public final FocusRequester trailing;
    public final MutableState extraA;
    public final MutableState extraB;
    public final HashMap tags;
    public final MutableState extraC;
    public final MutableState extraD;
    public final MutableState extraE;
    public final MutableState extraF;

    /**
     * Parameters are stored in the same order they are passed on to ShelfContent. Several share a
     * type, so a reordering on one side only would still compile but pass values to the wrong
     * parameters.
     */
    public ContentLayoutInvoker(List items, int index, int count, Density constraints, boolean enabled, androidx.compose.animation.core.Animatable state, Action viewModel, int mode, kotlinx.coroutines.CoroutineScope scope, ViewModelState controller, String title, boolean expanded, androidx.compose.animation.core.Animatable selection, Context context, PlaybackController callbacks, ShelfListener listener, boolean visible, MutableState backState, Function1 onChange, Function2 onSelect, Function1 onDismiss, Function1 onConfirm, ScreenFlag padding, Function0 onRetry, ShelfState style, MutableState text, State anchor, androidx.compose.animation.core.Animatable hint, androidx.compose.animation.core.Animatable label, androidx.compose.animation.core.Animatable icon, MutableState badge, androidx.compose.animation.core.Animatable tint, boolean dense, State extra, FocusRequester leading, FocusRequester trailing, MutableState extraA, MutableState extraB, HashMap tags, MutableState extraC, MutableState extraD, MutableState extraE, MutableState extraF) {
        this.items = items;
        this.index = index;
        this.count = count;
        this.constraints = constraints;
        this.enabled = enabled;
        this.state = state;
        this.viewModel = viewModel;
        this.mode = mode;
        this.scope = scope;
        this.controller = controller;
        this.title = title;
        this.expanded = expanded;
        this.selection = selection;
        this.context = context;
        this.callbacks = callbacks;
        this.listener = listener;
        this.visible = visible;
        this.backState = backState;
        this.onChange = onChange;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.padding = padding;
        this.onRetry = onRetry;
        this.style = style;
        this.text = text;
        this.anchor = anchor;
        this.hint = hint;
        this.label = label;
        this.icon = icon;
        this.badge = badge;
        this.tint = tint;
        this.dense = dense;
        this.extra = extra;
        this.leading = leading;
        this.trailing = trailing;
        this.extraA = extraA;
        this.extraB = extraB;
        this.tags = tags;
        this.extraC = extraC;
        this.extraD = extraD;
        this.extraE = extraE;
        this.extraF = extraF;
    }

    /**
     * All three arguments arrive untyped. The casts throw ClassCastException unless they are a
     * layout scope, a composer and an Integer.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.c_2 layoutScope = (androidx.compose.foundation.layout.c_2) scopeArg;
        A.v_2 composer = (A.v_2) composerArg;
        // Unboxing throws NullPointerException when changedArg is null.
        int changed = (Integer) changedArg;
        // The caller's change flags are passed through unchanged as the last argument, after the
        // layout scope and composer.
        HomeScreenKt.ShelfContent(items, index, count, constraints, enabled, this.state, this.viewModel, this.mode, this.scope, this.controller, this.title, this.expanded, this.selection, this.context, this.callbacks, this.listener, this.visible, this.backState, this.onChange, this.onSelect, this.onDismiss, this.onConfirm, this.padding, this.onRetry, this.style, this.text, this.anchor, this.hint, this.label, this.icon, this.badge, this.tint, this.dense, this.extra, this.leading, this.trailing, this.extraA, this.extraB, this.tags, this.extraC, this.extraD, this.extraE, this.extraF, layoutScope, composer, changed);
        // Always returns the same T2.o_2.a value, so callers get nothing back from the call.
        return T2.o_2.a;
    }
}
