/*
 * Adapts a two-argument call, a composer plus an Integer, into a call to BitmapCache.Content. The
 * eight values that call needs are carried as final fields.
 */
package app.wallpaper;

import kotlin.jvm.functions.Function2;

public final class AppMenuLambda implements Function2 {
    public final boolean enabled;
    public final boolean editable;
    public final boolean visible;
    public final RowState shape;
    public final boolean selected;
    public final long colorValue;
    public final androidx.compose.animation.core.Animatable style;
    public final boolean expanded;

    public AppMenuLambda(boolean enabled, boolean editable, boolean visible, RowState shape, boolean selected,
            long colorValue, androidx.compose.animation.core.Animatable style, boolean expanded, int flags) {
        this.enabled = enabled;
        this.editable = editable;
        this.visible = visible;
        this.shape = shape;
        this.selected = selected;
        this.colorValue = colorValue;
        this.style = style;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be the composer. The second must be a non-null Integer, or the
        // cast and the getClass call throw.
        compose.runtime.AppComposer $composer = (compose.runtime.AppComposer) obj;
        ((Integer) obj2).getClass();
        // The change word comes from a fixed value rather than from the Integer argument, so every
        // invocation passes the same flags to Content.
        int $changed = compose.runtime.ComposeRuntime.updateChangedFlags(2101249);
        BitmapCache.Content(this.enabled, this.editable, this.visible, this.shape, this.selected, this.colorValue,
                this.style, this.expanded, $composer, $changed);
        return kotlin.Unit.INSTANCE;
    }
}
