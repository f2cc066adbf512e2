/*
 * Composable content lambda that draws LauncherComposables.YesNoChooser for a captured note
 * callback, in a mode picked by the constructor used. The one-argument constructor gives variant
 * 0, and the two-argument one gives variant 1 without storing its marker.
 */
package app.launcher.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Variant 0 checks the changed bits before drawing YesNoChooser. Variant 1 always draws it with
 * the flags from B(1).
 */
public final class NoteContent implements Function2 {
    public final int variant;
    public final Function1 note;

    public NoteContent(Function1 note) {
        variant = 0;
        this.note = note;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        compose.runtime.AppComposer composer = (compose.runtime.AppComposer) composerArg;
        Integer changed = (Integer) changedArg;
        switch (variant) {
            case 0:
                {
                    int intValue = changed;
                    // Example: changed = 2 has bit 1 clear and (2 & 3) == 2, so shouldExecute
                    // receives 0 and false; changed = 0 gives 0 and true.
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        LauncherComposables.YesNoChooser(this.note, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = compose.runtime.ComposeRuntime.updateChangedFlags(1);
                    LauncherComposables.YesNoChooser(this.note, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }

    public NoteContent(Function1 note, int marker) {
        variant = 1;
        this.note = note;
    }
}
