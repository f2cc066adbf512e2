package app.wallpaper;

import app.aerial2.AppInfo;

/**
 * Captures every argument of ChartBarKt.ChartBar so the call can be replayed with identical
 * values. The fields are final, so an instance always replays the same bar.
 */
public final class ChartBarContent implements i3.e_2 {
    public final AppInfo modifier;
    public final float barWidth;
    public final float barHeight;
    public final R.t_2 shape;
    public final boolean enabled;
    public final boolean selected;
    public final i3.a_2 onClick;
    public final i3.a_2 onLongClick;
    public final i3.c_2 interactionSource;
    public final i3.c_2 indicationSource;
    public final M.n_2 colors;
    public final boolean animated;
    public final boolean visible;
    public final boolean clipped;
    public final int flags;

    // The changed mask passed in is not kept; the call always uses a fresh one.
    public ChartBarContent(AppInfo appInfo, float barWidth, float barHeight, R.t_2 shape, boolean enabled, boolean selected, i3.a_2 onClick, i3.a_2 onLongClick, i3.c_2 interactionSource, i3.c_2 indicationSource, M.n_2 colors, boolean animated, boolean visible, boolean clipped, int changed, int flags) {
        this.modifier = appInfo;
        this.barWidth = barWidth;
        this.barHeight = barHeight;
        this.shape = shape;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.interactionSource = interactionSource;
        this.indicationSource = indicationSource;
        this.colors = colors;
        this.animated = animated;
        this.visible = visible;
        this.clipped = clipped;
        this.flags = flags;
    }

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        A.v_2 composer = (A.v_2) composerArg;
        ((Number) changedArg).intValue();
        int updateChangedFlags = A.b_2.B(1);
        ChartBarKt.ChartBar(this.modifier, this.barWidth, this.barHeight, this.shape, this.enabled, this.selected, this.onClick, this.onLongClick, this.interactionSource, this.indicationSource, this.colors, this.animated, this.visible, this.clipped, composer, updateChangedFlags, this.flags);
        return T2.o_2.a;
    }
}
