/*
 * Composable content lambda that draws LauncherComposables.MediaSourceSection for the boolean
 * captured at construction, passing changed flags derived from 1. Only the boolean constructor
 * argument is kept.
 */
package app.launcher.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanContent implements Function2 {
    public final boolean value;

    public BooleanContent(int ignored, boolean value) {
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        compose.runtime.AppComposer composer = (compose.runtime.AppComposer) composerArg;
        int flags = compose.runtime.ComposeRuntime.updateChangedFlags(1);
        LauncherComposables.MediaSourceSection(value, composer, flags);
        return Unit.INSTANCE;
    }
}
