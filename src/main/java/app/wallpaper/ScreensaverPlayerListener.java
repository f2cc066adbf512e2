package app.wallpaper;

import app.aerial.AspectHolder;
import app.aerial.MutableState;
import app.aerial.StateHolder;
import cues.CueBundle;
import diagnostics.AppLog;
import functions.Callback;
import java.util.HashSet;
import java.util.List;
import localplayer.LocalPlayer;
import playback.PlayerHolder;
import player.MediaDetails;
import player.PlaybackFailure;
import player.PlaybackParams;
import player.PlaybackPosition;
import player.PlayerListener;
import player.PlaylistEntry;
import player.StreamMetadata;
import player.TimelineInfo;
import player.TrackList;
import player.TrackSelectionConfig;
import player.VideoDimensions;
import runtime.Intrinsics;

/**
 * Player callbacks for the local screensaver. They drive visibility, the video aspect, a
 * transition counter and the fallback on error. Callbacks with empty bodies have no effect.
 */
public final class ScreensaverPlayerListener implements PlayerListener {
    public final PlayerHolder player;
    public final HashSet seenUris;
    public final MutableState visible;
    public final AspectHolder videoAspect;
    public final StateHolder retryCount;
    public final Callback onFailed;

    public ScreensaverPlayerListener(
            PlayerHolder player,
            HashSet seenUris,
            MutableState visible,
            AspectHolder videoAspect,
            StateHolder retryCount,
            Callback onFailed) {
        this.player = player;
        this.seenUris = seenUris;
        this.visible = visible;
        this.videoAspect = videoAspect;
        this.retryCount = retryCount;
        this.onFailed = onFailed;
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public void onTrackSelectionChanged(TrackSelectionConfig config) {
    }

    @Override
    public void onPlaybackParamsChanged(PlaybackParams params) {
    }

    @Override
    public void onLoadingChanged(boolean z) {
    }

    @Override
    public void onVideoSizeChanged(VideoDimensions videoSize) {
        Intrinsics.checkNotNullParameter(videoSize, "videoSize");
        // Zero sizes are skipped, which also avoids dividing by a zero height.
        if (videoSize.width > 0 && videoSize.height > 0) {
            // Aspect is width × pixelRatio / height. For example, 1440×1080 with ratio 4/3 gives
            // about 1.78.
            float f = ((float) videoSize.width) * videoSize.pixelRatio;
            float w = f / ((float) videoSize.height);
            AspectHolder aspectHolder = this.videoAspect;
            aspectHolder.setValue(w);
        }
    }

    @Override
    public void onRepeatModeChanged(int i) {
    }

    @Override
    public void onSeekProcessed() {
    }

    @Override
    public void onSuppressionReasonChanged(int i) {
    }

    @Override
    public void onErrorChanged(PlaybackFailure failure) {
    }

    @Override
    public void onMediaItemTransition(int i, PlaylistEntry mediaItem) {
        // Reasons 0 and 1 keep the surface visible. Any other reason hides it until the next first
        // frame is rendered.
        if (i != 1 && i != 0) {
            ScreensaverKt.setVisible(visible, false);
        }
        // Counted on every transition, whatever the reason.
        retryCount.setValue(retryCount.getValue() + 1);
    }

    @Override
    public void onIsPlayingChanged(boolean z) {
    }

    @Override
    public void onMediaDetailsChanged(MediaDetails details) {
    }

    @Override
    public void onPlayerError(PlaybackFailure error) {
        Intrinsics.checkNotNullParameter(error, "error");
        AppLog.write("local screensaver failed: ".concat(error.message()));
        // The fallback receives the visibility state and the counter along with the failure
        // callback.
        ScreensaverKt.showFallback(
                this.player, this.onFailed, visible, retryCount);
    }

    @Override
    public void onRenderedFirstFrame() {
        ScreensaverKt.setVisible(visible, true);
        // player must be a LocalPlayer. Any other holder fails this cast.
        LocalPlayer playerL = (LocalPlayer) player;
        PlaylistEntry current = playerL.currentMediaItem();
        // Items without an id are not recorded. A repeated id stays in the set only once.
        String str = current != null ? current.id : null;
        if (str != null) {
            seenUris.add(str);
        }
        PlaylistEntry current2 = playerL.currentMediaItem();
        AppLog.write("local screensaver first frame: " + (current2 != null ? current2.id : null));
    }

    @Override
    public void onShuffleChanged(boolean z) {
    }

    @Override
    public void onTimelineChanged(TimelineInfo timeline) {
    }

    @Override
    public void onPositionDiscontinuity(int i, PlaybackPosition oldPosition, PlaybackPosition newPosition) {
    }

    @Override
    public void onCuesChanged(List list) {
    }

    @Override
    public void onDeviceVolumeChanged(int i, boolean z) {
    }

    @Override
    public void onPlayWhenReadyChanged(int i, boolean z) {
    }

    @Override
    public void onTracksChanged(TrackList tracks) {
    }

    @Override
    public void onVolumeChanged(float f) {
    }

    @Override
    public void onCueBundle(CueBundle cues) {
    }

    @Override
    public void onAudioSessionChanged(int i) {
    }

    @Override
    public void onPlaybackStateChanged(int i) {
        // State 2 always hides the surface. State 3 shows it only if the player also reports
        // ready. Other states leave visibility unchanged.
        if (i == 2) {
            ScreensaverKt.setVisible(visible, false);
            return;
        }
        if (i == 3 && ((LocalPlayer) player).isReady()) {
            ScreensaverKt.setVisible(visible, true);
        }
    }

    @Override
    public void onMetadata(StreamMetadata metadata) {
    }
}
