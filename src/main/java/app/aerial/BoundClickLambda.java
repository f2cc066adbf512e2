package app.aerial;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Click of an app-menu entry bound to two values. Kind 6 (a folder entry) calls {@code first(app, folder)};
 * kind 7 (a device kind) calls {@code second(details, kind)}; kind 8 (a folder name) calls
 * {@code second(folder, name)}.
 */
public final class BoundClickLambda implements Function0 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public BoundClickLambda(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 6) {
            ((Function2) this.first).invoke(this.second, this.third);
        } else {
            ((Function2) this.second).invoke(this.first, this.third);
        }
        return Unit.INSTANCE;
    }
}
