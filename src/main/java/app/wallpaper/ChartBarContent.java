/*
 * Stores every argument of ChartBarKt.ChartBar so the call can be replayed later as a two-argument
 * composable lambda taking a composer and a changed mask. On each invocation the stored fields are
 * forwarded unchanged and in declaration order. The composer supplied to invoke, a mask built by
 * updateChangedFlags(1) and the stored flags are added to them.
 */
package app.wallpaper;

import app.aerial.AppInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

public final class ChartBarContent implements Function2 {
    /**
     * Despite its name, modifier holds the AppInfo given to the constructor, and it becomes
     * ChartBar's first argument.
     */
    public final AppInfo modifier;
    public final float barWidth;
    public final float barHeight;
    public final FocusRequester shape;
    public final boolean enabled;
    public final boolean selected;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function1 interactionSource;
    public final Function1 indicationSource;
    public final Modifier colors;
    public final boolean animated;
    public final boolean visible;
    public final boolean clipped;
    /**
     * flags is kept and passed as ChartBar's last argument on every replay, unlike the changed
     * mask given to the constructor.
     */
    public final int flags;

    // The changed mask passed in is not kept; the call always uses a fresh one.
    public ChartBarContent(AppInfo appInfo, float barWidth, float barHeight, FocusRequester shape, boolean enabled, boolean selected, Function0 onClick, Function0 onLongClick, Function1 interactionSource, Function1 indicationSource, Modifier colors, boolean animated, boolean visible, boolean clipped, int changed, int flags) {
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
    public final Object invoke(Object composerArg, Object changedArg) {
        compose.runtime.AppComposer composer = (compose.runtime.AppComposer) composerArg;
        ((Number) changedArg).intValue();
        int updateChangedFlags = compose.runtime.ComposeRuntime.updateChangedFlags(1);
        // The argument order must match ChartBar's parameter list exactly. All fields are final,
        // so repeated invocations pass identical values.
        ChartBarKt.ChartBar(this.modifier, this.barWidth, this.barHeight, this.shape, this.enabled, this.selected, this.onClick, this.onLongClick, this.interactionSource, this.indicationSource, this.colors, this.animated, this.visible, this.clipped, composer, updateChangedFlags, this.flags);
        return kotlin.Unit.INSTANCE;
    }
}
