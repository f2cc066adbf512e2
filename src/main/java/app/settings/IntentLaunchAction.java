/*
 * A deferred action that, when invoked, hands the stored intent to the stored launcher function
 * and returns Unit.
 */
package app.settings;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Passes the captured intent to the captured launcher. */
public final class IntentLaunchAction implements Function0 {
    public final int variant;
    public final Function1 launcher;
    public final Intent intent;

    /**
     * Stores both references as given; a null launcher throws when invoke runs.
     */
    public IntentLaunchAction(Function1 launcher, Intent intent, int variant) {
        this.variant = variant;
        this.launcher = launcher;
        this.intent = intent;
    }

    @Override
    public final Object invoke() {
        // Every branch makes the same call, so the variant value does not change what runs.
        switch (this.variant) {
            case 0:
                this.launcher.invoke(this.intent);
                break;
            case 1:
                this.launcher.invoke(this.intent);
                break;
            default:
                this.launcher.invoke(this.intent);
                break;
        }
        return Unit.INSTANCE;
    }
}
