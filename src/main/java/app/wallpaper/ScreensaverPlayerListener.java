package app.wallpaper;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import androidx.media3.common.text.CueGroup;
import diagnostics.AppLog;
import java.util.HashSet;
import java.util.List;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Metadata;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.VideoSize;
import runtime.Intrinsics;
import kotlin.jvm.functions.Function0;

/**
 * Player callbacks for the local screensaver. They drive visibility, the video aspect, a
 * transition counter and the fallback on error. Callbacks with empty bodies have no effect.
 */
public final class ScreensaverPlayerListener implements Player.Listener {
    public final ExoPlayer player;
    public final HashSet seenUris;
    public final MutableState visible;
    public final MutableFloatState videoAspect;
    public final MutableIntState retryCount;
    public final Function0 onFailed;

    public ScreensaverPlayerListener(
            ExoPlayer player,
            HashSet seenUris,
            MutableState visible,
            MutableFloatState videoAspect,
            MutableIntState retryCount,
            Function0 onFailed) {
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
    public void onTrackSelectionParametersChanged(TrackSelectionParameters config) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters params) {
    }

    @Override
    public void onLoadingChanged(boolean z) {
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        Intrinsics.checkNotNullParameter(videoSize, "videoSize");
        // Zero sizes are skipped, which also avoids dividing by a zero height.
        if (videoSize.width > 0 && videoSize.height > 0) {
            // Aspect is width × pixelRatio / height. For example, 1440×1080 with ratio 4/3 gives
            // about 1.78.
            float f = ((float) videoSize.width) * videoSize.pixelWidthHeightRatio;
            float w = f / ((float) videoSize.height);
            MutableFloatState aspectHolder = this.videoAspect;
            aspectHolder.setValue(w);
        }
    }

    @Override
    public void onRepeatModeChanged(int i) {
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int i) {
    }

    @Override
    public void onPlayerErrorChanged(PlaybackException failure) {
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int i) {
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
    public void onMediaMetadataChanged(MediaMetadata details) {
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        AppLog.write("local screensaver failed: " + error.getMessage());
        // The fallback receives the visibility state and the counter along with the failure
        // callback.
        ScreensaverKt.showFallback(
                this.player, this.onFailed, visible, retryCount);
    }

    @Override
    public void onRenderedFirstFrame() {
        ScreensaverKt.setVisible(visible, true);
        // The item now on screen is read from the player.
        ExoPlayer playerL = player;
        MediaItem current = playerL.getCurrentMediaItem();
        // Items without an id are not recorded. A repeated id stays in the set only once.
        String str = current != null ? current.mediaId : null;
        if (str != null) {
            seenUris.add(str);
        }
        MediaItem current2 = playerL.getCurrentMediaItem();
        AppLog.write("local screensaver first frame: " + (current2 != null ? current2.mediaId : null));
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean z) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int i) {
    }

    @Override
    public void onCues(List list) {
    }

    @Override
    public void onDeviceVolumeChanged(int i, boolean z) {
    }

    @Override
    public void onPlayWhenReadyChanged(boolean z, int i) {
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
    }

    @Override
    public void onVolumeChanged(float f) {
    }

    @Override
    public void onCues(CueGroup cues) {
    }

    @Override
    public void onAudioSessionIdChanged(int i) {
    }

    @Override
    public void onPlaybackStateChanged(int i) {
        // State 2 always hides the surface. State 3 shows it only if the player also reports
        // ready. Other states leave visibility unchanged.
        if (i == 2) {
            ScreensaverKt.setVisible(visible, false);
            return;
        }
        if (i == 3 && player.getPlayWhenReady()) {
            ScreensaverKt.setVisible(visible, true);
        }
    }

    @Override
    public void onMetadata(Metadata metadata) {
    }
}
