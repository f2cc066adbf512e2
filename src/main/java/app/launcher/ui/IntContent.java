package app.launcher.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntContent implements Function2 {
    public final int textRes;

    /**
     * The second int is never read. B(1) supplies the flags whatever changedArg holds.
     */
    public IntContent(int textRes, int ignored) {
        this.textRes = textRes;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        A.v_2 composer = (A.v_2) composerArg;
        int flags = A.b_2.B(1);
        LauncherComposables.CaptionText(textRes, composer, flags);
        return Unit.INSTANCE;
    }
}
