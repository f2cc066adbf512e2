/*
 * Disposes the screensaver's player: removes its listener, releases it, and, when resumeOnDispose
 * is set, takes the film saved in ScreensaverHandoff and resumes it through MediaSourceRepository,
 * logging only when that succeeds.
 */
package app.wallpaper;

import app.aerial.EffectDisposer;
import diagnostics.AppLog;
import media.MediaSourceRepository;
import androidx.media3.common.Player;

public final class ScreensaverDisposable implements EffectDisposer {
    public final Player player;
    public final ScreensaverPlayerListener listener;
    public final boolean resumeOnDispose;

    public ScreensaverDisposable(Player player, ScreensaverPlayerListener listener, boolean resumeOnDispose) {
        this.player = player;
        this.listener = listener;
        this.resumeOnDispose = resumeOnDispose;
    }

    @Override
    public final void dispose() {
        Player player = this.player;
        ScreensaverPlayerListener listener = this.listener;
        // The listener is removed before release.
        player.removeListener(listener);
        this.player.release();
        if (this.resumeOnDispose) {
            ScreensaverHandoff.Saved film = ScreensaverHandoff.saved;
            if (film != null) {
                // The saved entry is cleared before resuming, so it is used only once even when
                // resume returns false.
                ScreensaverHandoff.saved = null;
                if (MediaSourceRepository.INSTANCE.resume(film.getPositionMs(), film.getSource(), film.getMediaId())) {
                    AppLog.d("video wallpaper: back from the screensaver onto its picture (" + film.getMediaId() + " at " + film.getPositionMs() + " ms)");
                }
            }
        }
    }
}
