package app.wallpaper;

import app.aerial.ComposeNodes;
import app.aerial.Composer;
import kotlin.Unit;
import androidx.compose.ui.focus.FocusRequester;
import graphics.Color2;
import theme.IconKind;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that recomposes GlyphButton with the captured arguments.
 */
public final class OverlayContent implements Function2 {
    public final IconKind style;
    public final String label;
    public final Function0 onClick;
    public final Modifier modifier;
    public final FocusRequester stateHolder;
    public final boolean enabled;
    public final String subtitle;
    public final Color2 icon;
    public final int flags;
    public final int changed;

    public OverlayContent(
            IconKind style,
            String label,
            Function0 onClick,
            Modifier modifier,
            FocusRequester stateHolder,
            boolean enabled,
            String subtitle,
            Color2 icon,
            int flags,
            int changed) {
        this.style = style;
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.stateHolder = stateHolder;
        this.enabled = enabled;
        this.subtitle = subtitle;
        this.icon = icon;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;

        // Only the first flag word gets bit 1 and is adjusted. `changed` is passed as the second
        // word exactly as captured.
        AppMenuKt.GlyphButton(
                this.style,
                this.label,
                this.onClick,
                this.modifier,
                this.stateHolder,
                this.enabled,
                this.subtitle,
                this.icon,
                composer,
                ComposeNodes.updateChangedFlags(this.flags | 1),
                this.changed);
        return Unit.INSTANCE;
    }
}
