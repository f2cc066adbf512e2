package app.launcher.ui;

import focus.FocusProperties;
import focus.FocusRequester;

import core.Unit;

import functions.Function1;

import intrinsics.Intrinsics;

public final class FocusBlocker implements Function1 {
    public final boolean blockEnter;
    public final boolean blockExit;

    public FocusBlocker(boolean blockEnter, boolean blockExit) {
        this.blockEnter = blockEnter;
        this.blockExit = blockExit;
    }

    @Override
    public final Object invoke(Object p1) {
        FocusProperties properties = (FocusProperties) p1;
        Intrinsics.checkNotNullParameter(properties, "$this$focusProperties");
        if (this.blockEnter) {
            properties.setEnter(FocusRequester.Cancel);
        }
        if (this.blockExit) {
            properties.setExit(FocusRequester.Cancel);
        }
        return Unit.INSTANCE;
    }
}
