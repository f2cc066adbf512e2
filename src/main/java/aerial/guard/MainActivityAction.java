/*
 * Runs one of thirteen jobs on MainActivity, chosen by the action number fixed at construction, so
 * that one Runnable type can be posted to the activity's handler or runOnUiThread. The jobs cover
 * starting the screensaver, volume, guard binding, the keep-screen-on flag, network state and the
 * boot target. Numbers outside 0 to 12 match no case and do nothing.
 */
package aerial.guard;

import home.HomeViewModel;
import app.wallpaper.PlaybackController;

import com.belsalor.launcher.MainActivity;

import diagnostics.AppLog;
import system.Dreams;
import diagnostics.KeyNames;
import diagnostics.NetworkState;

import control.GuardControl;

import launcher.LauncherIntents;

import media.MediaSourceRepository;

import sync.SyncScheduler;

import weather.WeatherApi;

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
                this.activity.startScreensaver(true);
                return;
            case 2:
                GuardControl.INSTANCE.bind(this.activity);
                return;
            case 3:
                this.activity.startScreensaver(true);
                return;
            case 4:
                // Nothing happens unless the screensaver is enabled in the view model.
                if (this.activity.getViewModel().isScreensaverEnabled()) {
                    this.activity.startScreensaver(false);
                    return;
                }
                return;
            case 5:
                // The coroutine is launched only when the screensaver is enabled and not already
                // on, so repeated posts do not start it twice.
                if (this.activity.getViewModel().isScreensaverEnabled() && !this.activity.getViewModel().isScreensaverOn()) {
                    coroutines.CoroutineLaunch.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.activity), null, new ActivityCoroutine(this.activity, null, 1), 3);
                    return;
                }
                return;
            case 6:
                // guardPaused is cleared in every case, and the log only marks the case where it
                // was still set when this ran.
                if (((Boolean) this.activity.getViewModel().guardPaused.getValue()).booleanValue()) {
                    AppLog.d("not back from Home's bounce; the film lets go");
                }
                this.activity.getViewModel().guardPaused.setValue(Boolean.FALSE);
                return;
            case 7:
                this.activity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                return;
            case 8:
                // This runs only when the screensaver is enabled and the activity still holds
                // window focus. It resets Dreams.startedAt to -1 and dismisses the dream, then
                // resumes the wallpaper player before showing the app's own screensaver.
                if (this.activity.getViewModel().isScreensaverEnabled() && this.activity.hasWindowFocus()) {
                    Dreams.startedAt = -1L;
                    LauncherIntents.dismissDream(this.activity);
                    AppLog.d("the system's dream did not show; Aerial's own screensaver instead");
                    PlaybackController playbackController = PlaybackController.instance;
                    if (playbackController != null) {
                        androidx.media3.exoplayer.ExoPlayer player = playbackController.player;
                        if (player != null) {
                            // An idle ExoPlayer must be prepared again, or setPlayWhenReady alone
                            // will not start playback.
                            if (player.getPlaybackState() == androidx.media3.common.Player.STATE_IDLE) {
                                player.prepare();
                            }
                            player.setPlayWhenReady(true);
                        }
                    }
                    this.activity.startScreensaver(false);
                    return;
                }
                return;
            case 9:
                HomeViewModel viewModel = this.activity.getViewModel();
                // Cases 9 to 11 each rebuild the network state from the current one through
                // KeyNames.refresh. Case 11, posted when a network becomes available, also tells
                // media and weather the network is up and schedules a sync.
                NetworkState m = KeyNames.refresh(viewModel.getNetworkState());
                viewModel.networkState.setValue(m);
                return;
            case 10:
                HomeViewModel viewModel2 = this.activity.getViewModel();
                NetworkState m2 = KeyNames.refresh(viewModel2.getNetworkState());
                viewModel2.networkState.setValue(m2);
                return;
            case 11:
                HomeViewModel viewModel3 = this.activity.getViewModel();
                NetworkState m3 = KeyNames.refresh(viewModel3.getNetworkState());
                viewModel3.networkState.setValue(m3);
                MediaSourceRepository.setNetworkAvailable(true);
                WeatherApi.setNetworkAvailable(true);
                SyncScheduler.schedule(3);
                return;
            case 12:
                // The boot target opens only if the activity is at least RESUMED when this runs.
                // ScreenEventReceiver posts this 1.5 s after the screen comes on.
                if (this.activity.getLifecycle().getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.RESUMED) >= 0) {
                    this.activity.openBootTarget("screen on", false);
                    return;
                }
                return;
        }
    }
}
