/*
 * A focusProperties block that can stop focus from moving into and out of a component. Each flag
 * that is set installs a handler that answers every direction with FocusRequester.Cancel.
 */
package app.launcher.ui;

import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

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
        // With both flags false, the properties are left untouched.
        if (this.blockEnter) {
            properties.setEnter(direction -> FocusRequester.Companion.getCancel());
        }
        if (this.blockExit) {
            properties.setExit(direction -> FocusRequester.Companion.getCancel());
        }
        return Unit.INSTANCE;
    }
}
