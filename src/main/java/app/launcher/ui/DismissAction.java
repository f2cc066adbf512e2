/*
 * A no-argument callback that dismisses the stored screensaver mode through MediaSourceRepository.
 */
package app.launcher.ui;

import media.MediaSourceRepository;
import screensaver.ScreensaverMode;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    public final int kind;
    public final ScreensaverMode screensaverMode;

    public DismissAction(ScreensaverMode screensaverMode, int kind) {
        this.kind = kind;
        this.screensaverMode = screensaverMode;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and every other kind take the same action, so the kind value does not change the
        // outcome.
        switch (this.kind) {
            case 0:
                MediaSourceRepository.dismiss(this.screensaverMode);
                return Unit.INSTANCE;
            default:
                MediaSourceRepository.dismiss(this.screensaverMode);
                return Unit.INSTANCE;
        }
    }
}
