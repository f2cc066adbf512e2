package app.wallpaper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click of an app-menu entry or an app card: hands the bound item to its callback. The kind tells the entries
 * apart (0 edit, 1 photo, 2 info, 3 power, 4 trash, 5/6 move, 7 secondary, 8 photo, 9 hide, 10 app card); all call
 * the callback with the item.
 */
public final class ActionClickLambda implements Function0 {
    public final Function1 callback;
    public final Object item;
    public final int kind;

    public ActionClickLambda(Function1 callback, Object item, int kind) {
        this.callback = callback;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.item);
        return Unit.INSTANCE;
    }
}
