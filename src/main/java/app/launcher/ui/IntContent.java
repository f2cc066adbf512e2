/*
 * Composable content lambda that draws LauncherComposables.CaptionText for the resource id
 * captured at construction, passing changed flags derived from 1. Only the first constructor
 * argument is kept.
 */
package app.launcher.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntContent implements Function2 {
    public final int textRes;

    public IntContent(int textRes, int ignored) {
        this.textRes = textRes;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        compose.runtime.AppComposer composer = (compose.runtime.AppComposer) composerArg;
        int flags = compose.runtime.ComposeRuntime.updateChangedFlags(1);
        LauncherComposables.CaptionText(textRes, composer, flags);
        return Unit.INSTANCE;
    }
}
