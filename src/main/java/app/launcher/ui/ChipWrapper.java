package app.launcher.ui;

import app.aerial.Composer;
import app.aerial.ComposeNodes;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChipWrapper implements Function2 {
    public final int defaultMask;
    public final boolean checked;
    public final boolean closeIcon;
    public final boolean enabled;
    public final Function0 icon;
    public final String label;
    public final boolean selected;
    public final Function0 selectedIcon;

    public ChipWrapper(String label, boolean selected, Function0 icon, boolean enabled, boolean checked, boolean closeIcon, Function0 selectedIcon, int changedFlags, int defaultMask) {
        this.label = label;
        this.selected = selected;
        this.icon = icon;
        this.enabled = enabled;
        this.checked = checked;
        this.closeIcon = closeIcon;
        this.selectedIcon = selectedIcon;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Number) p2).intValue();
        int flags = ComposeNodes.updateChangedFlags(1);
        LauncherComposables.FilterChip(this.label, this.selected, this.icon, this.enabled, this.checked, this.closeIcon, this.selectedIcon, (Composer) p1, flags, this.defaultMask);
        return Unit.INSTANCE;
    }
}
