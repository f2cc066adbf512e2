package app.launcher.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanContent implements Function2 {
    public final boolean value;

    /**
     * The int argument is never read; only value is kept.
     */
    public BooleanContent(int ignored, boolean value) {
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        A.v_2 composer = (A.v_2) composerArg;
        int flags = A.b_2.B(1);
        LauncherComposables.MediaSourceSection(value, composer, flags);
        return Unit.INSTANCE;
    }
}
