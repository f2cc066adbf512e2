package app.aerial;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Click of an app-menu entry bound to one value. Kind 9 ("new folder") calls a two-argument callback with the
 * app and no folder; kind 11 (the current folder's entry) calls a one-argument callback with the folder.
 */
public final class ClickHandler implements Function0 {
    public final Object callback;
    public final int kind;
    public final Object value;

    public ClickHandler(Object callback, int kind, Object value) {
        this.callback = callback;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 9) {
            ((Function2) this.callback).invoke(this.value, null);
        } else {
            ((Function1) this.callback).invoke(this.value);
        }
        return Unit.INSTANCE;
    }
}
