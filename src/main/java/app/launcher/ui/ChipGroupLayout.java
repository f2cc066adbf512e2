package app.launcher.ui;

import app.aerial.Composer;
import app.aerial.ComposeNodes;

import aerial.guard.AppListMode;

import app.aerial.ScopeUpdater;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChipGroupLayout implements Function2 {
    public final ScopeUpdater action;
    public final Function1 actionContent;
    public final Function0 body;
    public final boolean column;
    public final int position;
    public final Function0 footer;
    public final Function1 footerContent;
    public final Function0 header;
    public final Function1 headerContent;
    public final Function0 leading;
    public final AppListMode rowSpec;
    public final Function0 scroll;
    public final boolean visible;

    public ChipGroupLayout(boolean column, AppListMode rowSpec, Function0 leading, int position, Function0 header, Function1 headerContent, Function0 footer, Function1 footerContent, Function0 scroll, ScopeUpdater action, Function0 body, Function1 actionContent, boolean visible, int changedFlags) {
        this.column = column;
        this.rowSpec = rowSpec;
        this.leading = leading;
        this.position = position;
        this.header = header;
        this.headerContent = headerContent;
        this.footer = footer;
        this.footerContent = footerContent;
        this.scroll = scroll;
        this.action = action;
        this.body = body;
        this.actionContent = actionContent;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Number) p2).intValue();
        int flags = ComposeNodes.updateChangedFlags(1);
        LauncherComposables.HomeScreen(this.column, this.rowSpec, this.leading, this.position, this.header, this.headerContent, this.footer, this.footerContent, this.scroll, this.action, this.body, this.actionContent, this.visible, (Composer) p1, flags);
        return Unit.INSTANCE;
    }
}
