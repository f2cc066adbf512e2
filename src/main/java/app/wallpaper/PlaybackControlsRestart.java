/*
 * Replays a PlaybackControls composition. The constructor stores nine values. Each invoke takes a
 * composer as its first argument, checks that the second is an Integer, and then calls
 * WallpaperUtils.PlaybackControls with the stored values, that composer and changed flags built
 * from a fixed value. The fields are final, so every replay passes the same references it was
 * built with, whatever the second argument holds.
 */
package app.wallpaper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Captures every argument of PlaybackControls so the call can be repeated with a later composer.
 */
public final class PlaybackControlsRestart implements Function2 {
    public final boolean expanded;
    public final boolean visible;
    public final androidx.compose.animation.core.Animatable spec;
    public final boolean showLabels;
    public final boolean showBorder;
    public final boolean dismissible;
    public final boolean lightMode;
    public final Function0 onClick;
    public final PlaybackController viewModel;

    public PlaybackControlsRestart(boolean expanded, boolean visible, androidx.compose.animation.core.Animatable spec, boolean showLabels, boolean showBorder, boolean dismissible, boolean lightMode, Function0 onClick, PlaybackController viewModel, int changedFlags) {
        this.expanded = expanded;
        this.visible = visible;
        this.spec = spec;
        this.showLabels = showLabels;
        this.showBorder = showBorder;
        this.dismissible = dismissible;
        this.lightMode = lightMode;
        this.onClick = onClick;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not an AppComposer, or a second that is not an Integer, throws
        // ClassCastException before PlaybackControls runs.
        compose.runtime.AppComposer composer = (compose.runtime.AppComposer) obj;
        ((Integer) obj2).getClass();
        // Arguments are forwarded in declaration order. The composer goes second to last, just
        // before the fixed 513.
        WallpaperUtils.PlaybackControls(this.expanded, this.visible, this.spec, this.showLabels, this.showBorder, this.dismissible, this.lightMode, this.onClick, this.viewModel, composer, compose.runtime.ComposeRuntime.updateChangedFlags(513));
        return kotlin.Unit.INSTANCE;
    }
}
