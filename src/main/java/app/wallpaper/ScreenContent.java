/*
 * Captures the arguments of ScreensaverKt.ScreenContent so the call can run again later with a
 * Composer, as a two-argument function whose second argument is ignored.
 */
package app.wallpaper;

import app.aerial.ComposeNodes;
import app.aerial.Composer;
import kotlin.Pair;
import kotlin.Unit;
import items.ItemScope;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final List items;
    public final Pair state;
    public final boolean focused;
    public final boolean enabled;
    public final ItemScope scope;
    public final Function0 onSelect;
    /**
     * Changed bits captured when the function was built, reused on every invoke.
     */
    public final int changed;

    public ScreenContent(
            List items,
            Pair state,
            boolean focused,
            boolean enabled,
            ItemScope scope,
            Function0 onSelect,
            int changed) {
        this.items = items;
        this.state = state;
        this.focused = focused;
        this.enabled = enabled;
        this.scope = scope;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;

        // Bit 1 is forced on before conversion. For example, a captured changed value of 6 reaches
        // updateChangedFlags as 7.
        int updated = ComposeNodes.updateChangedFlags(this.changed | 1);

        ScreensaverKt.ScreenContent(
                this.items,
                this.state,
                this.focused,
                this.enabled,
                this.scope,
                this.onSelect,
                composer,
                updated);

        return Unit.INSTANCE;
    }
}
