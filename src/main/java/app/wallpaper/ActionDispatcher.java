/*
 * Packages one of five Composer-taking calls as a two-argument function, and kind picks which one
 * runs: a date header, a flag sheet, a flag list, an unhide sheet or a filter list. Each
 * constructor captures a payload, a flag and two callbacks, and invoke later casts them back to
 * the types its branch needs. Only the first invoke argument, the Composer, is read, and invoke
 * always returns Unit.
 */
package app.wallpaper;

import app.aerial.ComposeNodes;
import app.aerial.Composer;
import kotlin.Unit;
import flags.PendingFlagSheet;
import java.time.LocalDateTime;
import java.util.List;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionDispatcher implements Function2 {
    /**
     * Chooses the branch in invoke. Kinds 0, 1 and 3 are fixed by their constructors, while the
     * general constructor supplies 2 or any other value, and anything outside 0 to 3 falls to the
     * FilterState branch.
     */
    public final int kind;
    public final Object payload;
    public final boolean flag;
    public final Object callback;
    public final Function0 onDone;

    /**
     * The trailing int is not read, and kind is fixed at 1.
     */
    public ActionDispatcher(PendingFlagSheet payload, boolean flag, Function1 callback, Function0 onDone, int unused) {
        this.kind = 1;
        this.payload = payload;
        this.flag = flag;
        this.callback = callback;
        this.onDone = onDone;
    }

    /**
     * General constructor: the third argument becomes onDone and the fourth becomes callback, the
     * reverse of the other constructors' order. Pass kind 2 with a List payload, or another value
     * with a FilterState payload, because invoke casts to those types.
     */
    public ActionDispatcher(boolean flag, Object payload, Function0 onDone, Function0 callback, int unused, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.payload = payload;
        this.onDone = onDone;
        this.callback = callback;
    }

    public ActionDispatcher(LocalDateTime payload, Modifier callback, Function0 onDone, boolean flag, int unused) {
        this.kind = 0;
        this.payload = payload;
        this.callback = callback;
        this.onDone = onDone;
        this.flag = flag;
    }

    public ActionDispatcher(boolean flag, List payload, Function1 callback, Function0 onDone, int unused) {
        this.kind = 3;
        this.flag = flag;
        this.payload = payload;
        this.callback = callback;
        this.onDone = onDone;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        switch (kind) {
            case 0: {
                LocalDateTime now = (LocalDateTime) payload;
                Modifier modifier = (Modifier) callback;
                Composer composer = (Composer) object;
                ClockWidgetKt.showDateHeader(now, modifier, onDone, flag, composer, ComposeNodes.updateChangedFlags(1));
                break;
            }
            case 1: {
                PendingFlagSheet state = (PendingFlagSheet) payload;
                Function1 s = (Function1) callback;
                Composer composer = (Composer) object;
                FlagSheetKt.FlagSheet(state, flag, s, onDone, composer, ComposeNodes.updateChangedFlags(0xC01));
                break;
            }
            case 2: {
                List model = (List) payload;
                Function0 onApply = (Function0) callback;
                Composer composer = (Composer) object;
                // This call passes onDone before the callback, while the kind 3 branch passes the
                // callback first.
                FlagSheetKt.FlagList(flag, model, onDone, onApply, composer, ComposeNodes.updateChangedFlags(1));
                break;
            }
            case 3: {
                List model = (List) payload;
                Function1 onApply = (Function1) callback;
                Composer composer = (Composer) object;
                AppMenuKt.UnhideSheet(flag, model, onApply, onDone, composer, ComposeNodes.updateChangedFlags(1));
                break;
            }
            default: {
                FilterState model = (FilterState) payload;
                Function0 onApply = (Function0) callback;
                Composer composer = (Composer) object;
                FilterSheetKt.FilterList(flag, model, onDone, onApply, composer, ComposeNodes.updateChangedFlags(1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
