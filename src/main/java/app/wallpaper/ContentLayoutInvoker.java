package app.wallpaper;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import aerial.guard.Action;
import aerial.guard.ViewModelState;
import settings.ScreenFlag;

/**
 * Holds every argument ShelfContent needs, so the call can wait until the layout scope, composer
 * and change flags arrive through e. All fields are final and set once.
 */
public final class ContentLayoutInvoker implements i3.f_2 {
    public final List items;
    public final int index;
    public final int count;
    public final F0.c_2 constraints;
    public final boolean enabled;
    public final l.c_2 state;
    public final Action viewModel;
    public final int mode;
    public final t3.A_2 scope;
    public final ViewModelState controller;
    public final String title;
    public final boolean expanded;
    public final l.c_2 selection;
    public final Context context;
    public final PlaybackController callbacks;
    public final ShelfListener listener;
    public final boolean visible;
    public final A.l0_2 backState;
    public final i3.c_2 onChange;
    public final i3.e_2 onSelect;
    public final i3.c_2 onDismiss;
    public final i3.c_2 onConfirm;
    public final ScreenFlag padding;
    public final i3.a_2 onRetry;
    public final ShelfState style;
    public final A.l0_2 text;
    public final A.m1_2 anchor;
    public final l.c_2 hint;
    public final l.c_2 label;
    public final l.c_2 icon;
    public final A.l0_2 badge;
    public final l.c_2 tint;
    public final boolean dense;
    public final A.m1_2 extra;
    public final R.t_2 leading;
    public final R.t_2 trailing;
    public final A.l0_2 extraA;
    public final A.l0_2 extraB;
    public final HashMap tags;
    public final A.l0_2 extraC;
    public final A.l0_2 extraD;
    public final A.l0_2 extraE;
    public final A.l0_2 extraF;

    /**
     * Parameters are stored in the same order they are passed on to ShelfContent. Several share a
     * type, so a reordering on one side only would still compile but pass values to the wrong
     * parameters.
     */
    public ContentLayoutInvoker(List items, int index, int count, F0.c_2 constraints, boolean enabled, l.c_2 state, Action viewModel, int mode, t3.A_2 scope, ViewModelState controller, String title, boolean expanded, l.c_2 selection, Context context, PlaybackController callbacks, ShelfListener listener, boolean visible, A.l0_2 backState, i3.c_2 onChange, i3.e_2 onSelect, i3.c_2 onDismiss, i3.c_2 onConfirm, ScreenFlag padding, i3.a_2 onRetry, ShelfState style, A.l0_2 text, A.m1_2 anchor, l.c_2 hint, l.c_2 label, l.c_2 icon, A.l0_2 badge, l.c_2 tint, boolean dense, A.m1_2 extra, R.t_2 leading, R.t_2 trailing, A.l0_2 extraA, A.l0_2 extraB, HashMap tags, A.l0_2 extraC, A.l0_2 extraD, A.l0_2 extraE, A.l0_2 extraF) {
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
    public final Object e(Object scopeArg, Object composerArg, Object changedArg) {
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
