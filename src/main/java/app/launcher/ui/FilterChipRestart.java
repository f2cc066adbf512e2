/*
 * Restart lambda that recomposes LauncherComposables.FilterChip with its captured arguments
 * whenever the runtime invokes it with a Composer.
 */
package app.launcher.ui;

import app.aerial.Composer;
import app.aerial.ComposeNodes;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FilterChipRestart implements Function2 {
    public final int defaults;
    public final boolean isFirst;
    public final boolean isLast;
    public final boolean enabled;
    public final Function0 onClick;
    public final String label;
    public final boolean selected;
    public final Function0 callback;

    /**
     * changedFlags is not kept; defaults, the mask of defaulted arguments, is passed through
     * unchanged.
     */
    public FilterChipRestart(String label, boolean selected, Function0 onClick, boolean enabled, boolean isFirst, boolean isLast, Function0 callback, int changedFlags, int defaults) {
        this.label = label;
        this.selected = selected;
        this.onClick = onClick;
        this.enabled = enabled;
        this.isFirst = isFirst;
        this.isLast = isLast;
        this.callback = callback;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Number) p2).intValue();
        // The changed value in p2 is only unboxed, and that fails if it is not a Number; the flags
        // come from updateChangedFlags(1) alone.
        int flags = ComposeNodes.updateChangedFlags(1);
        // p1 must be an app.aerial Composer, or the cast throws.
        LauncherComposables.FilterChip(this.label, this.selected, this.onClick, this.enabled, this.isFirst, this.isLast, this.callback, (Composer) p1, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
