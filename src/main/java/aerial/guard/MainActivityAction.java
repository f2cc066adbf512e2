package aerial.guard;

import home.HomeViewModel;
import app.wallpaper.PlaybackController;

import com.belsalor.launcher.MainActivity;

import diagnostics.AppLog;
import system.Dreams;
import diagnostics.KeyNames;
import diagnostics.NetworkState;

import homeguard.GuardControl;

import launcher.LauncherIntents;

import media.MediaSourceRepository;

import sync.SyncScheduler;

import weather.WeatherApi;

/**
 * action picks the branch; 1 and 3 do the same thing, and 9 and 10 do the same thing.
 */
public final class MainActivityAction implements Runnable {
    public final int action;
    public final MainActivity activity;

    public MainActivityAction(int action, MainActivity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                MainActivity.nudgeVolume(this.activity);
                return;
            case 1:
                MainActivity mainActivity = this.activity;
                mainActivity.startScreensaver(true);
                return;
            case 2:
                MainActivity mainActivity2 = this.activity;
                GuardControl.INSTANCE.bind(mainActivity2);
                return;
            case 3:
                MainActivity mainActivity3 = this.activity;
                mainActivity3.startScreensaver(true);
                return;
            case 4:
                MainActivity mainActivity4 = this.activity;
                if (mainActivity4.getViewModel().isScreensaverEnabled()) {
                    mainActivity4.startScreensaver(false);
                    return;
                }
                return;
            case 5:
                MainActivity mainActivity5 = this.activity;
                // Starts the wait only when the screensaver is enabled and not already shown, so a
                // visible screensaver is left alone.
                if (mainActivity5.getViewModel().isScreensaverEnabled() && !mainActivity5.getViewModel().isScreensaverShown()) {
                    t3.C_2.q(androidx.lifecycle.J_2.e(mainActivity5), null, new OfflineWaitCoroutine(mainActivity5, null, 1), 3);
                    return;
                }
                return;
            case 6:
                MainActivity mainActivity6 = this.activity;
                // The message is logged only if the bounce was still awaited; the flag is cleared
                // either way.
                if (((Boolean) mainActivity6.getViewModel().awaitingBounce.getValue()).booleanValue()) {
                    AppLog.d("not back from Home's bounce; the film lets go");
                }
                mainActivity6.getViewModel().awaitingBounce.setValue(Boolean.FALSE);
                return;
            case 7:
                MainActivity mainActivity7 = this.activity;
                // 128 = FLAG_KEEP_SCREEN_ON
                mainActivity7.getWindow().clearFlags(128);
                return;
            case 8:
                MainActivity mainActivity8 = this.activity;
                // Fallback for when the system dream did not show; requiring window focus keeps an
                // unfocused launcher from starting its own screensaver.
                if (mainActivity8.getViewModel().isScreensaverEnabled() && mainActivity8.hasWindowFocus()) {
                    // startedAt is reset before the dream is dismissed.
                    Dreams.startedAt = -1L;
                    LauncherIntents.dismissDream(mainActivity8);
                    AppLog.d("the system's dream did not show; Aerial's own screensaver instead");
                    PlaybackController playbackController = PlaybackController.instance;
                    if (playbackController != null) {
                        androidx.media3.exoplayer.ExoPlayer player = playbackController.player;
                        if (player != null) {
                            if (player.getPlaybackState() == androidx.media3.common.Player.STATE_IDLE) {
                                player.prepare();
                            }
                            player.setPlayWhenReady(true);
                        }
                    }
                    mainActivity8.startScreensaver(false);
                    return;
                }
                return;
            case 9:
                MainActivity mainActivity9 = this.activity;
                HomeViewModel viewModel = mainActivity9.getViewModel();
                NetworkState m = KeyNames.refresh(viewModel.getNetworkState());
                viewModel.networkState.setValue(m);
                return;
            case 10:
                MainActivity mainActivity10 = this.activity;
                HomeViewModel viewModel2 = mainActivity10.getViewModel();
                NetworkState m2 = KeyNames.refresh(viewModel2.getNetworkState());
                viewModel2.networkState.setValue(m2);
                return;
            // Unlike 9 and 10, a network becoming available also re-enables media and weather
            // fetching and schedules a sync with argument 3.
            case 11:
                MainActivity mainActivity11 = this.activity;
                HomeViewModel viewModel3 = mainActivity11.getViewModel();
                NetworkState m3 = KeyNames.refresh(viewModel3.getNetworkState());
                viewModel3.networkState.setValue(m3);
                MediaSourceRepository.setNetworkAvailable(true);
                WeatherApi.setNetworkAvailable(true);
                SyncScheduler.schedule(3);
                return;
            case 12:
                MainActivity mainActivity12 = this.activity;
                // Opens the boot target only when the state is RESUMED or later; otherwise this
                // screen-on event is dropped.
                if (mainActivity12.getLifecycle().getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.RESUMED) >= 0) {
                    mainActivity12.openBootTarget("screen on", false);
                    return;
                }
                return;
        }
    }
}
