/*
 * Keeps screensaver state in step with an ExoPlayer. It writes the displayed aspect ratio and
 * shows or hides the surface as playback buffers, renders frames and moves between items. It also
 * counts item transitions in retryCount and records each rendered item's media ID in seenUris.
 * Playback errors are logged and handed to ScreensaverKt.showFallback with the same player,
 * callback and states, and the remaining callbacks have empty bodies.
 */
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
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class ScreensaverPlayerListener implements Player.Listener {
    public final ExoPlayer player;
    /**
     * Media IDs of items that have rendered a first frame. Because this is a HashSet, repeat plays
     * add nothing.
     */
    public final HashSet seenUris;
    public final MutableState visible;
    public final MutableFloatState videoAspect;
    /**
     * Raised by one on every media item transition, whatever the reason, and also passed to
     * showFallback on error.
     */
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
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        Intrinsics.checkNotNullParameter(videoSize, "videoSize");
        // Skipped when either dimension is 0, so the division cannot yield an infinite or NaN
        // ratio. Example: 1440 by 1080 with a pixel ratio of 4/3 gives 1920 / 1080, about 1.78.
        if (videoSize.width > 0 && videoSize.height > 0) {
            float displayWidth = ((float) videoSize.width) * videoSize.pixelWidthHeightRatio;
            float aspect = displayWidth / ((float) videoSize.height);
            this.videoAspect.setValue(aspect);
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
    }

    @Override
    public void onPlayerErrorChanged(PlaybackException failure) {
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        // Repeat and auto transitions keep the surface visible. Any other reason hides it until the next first
        // frame is rendered.
        if (reason != Player.MEDIA_ITEM_TRANSITION_REASON_AUTO && reason != Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT) {
            ScreensaverKt.setVisible(visible, false);
        }
        // Counted for every transition, including auto and repeat ones that keep the surface
        // visible.
        retryCount.setValue(retryCount.getValue() + 1);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata details) {
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // getMessage may return null, which the concatenation prints as null.
        AppLog.d("local screensaver failed: " + error.getMessage());
        ScreensaverKt.showFallback(
                this.player, this.onFailed, visible, retryCount);
    }

    @Override
    public void onRenderedFirstFrame() {
        // The surface is shown before the ID is looked up, so visibility does not depend on the
        // item having a media ID.
        ScreensaverKt.setVisible(visible, true);
        // The item now on screen is read from the player.
        MediaItem current = player.getCurrentMediaItem();
        String mediaId = current != null ? current.mediaId : null;
        // When the player has no current item, nothing is recorded.
        if (mediaId != null) {
            seenUris.add(mediaId);
        }
        // The current item is read a second time for the log line, which prints null when no item
        // is current.
        MediaItem current2 = player.getCurrentMediaItem();
        AppLog.d("local screensaver first frame: " + (current2 != null ? current2.mediaId : null));
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    @Override
    public void onCues(List cues) {
    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
    }

    @Override
    public void onVolumeChanged(float volume) {
    }

    @Override
    public void onCues(CueGroup cues) {
    }

    @Override
    public void onAudioSessionIdChanged(int audioSessionId) {
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // Buffering always hides the surface. Ready shows it only if the player also plays when
        // ready. Other states leave visibility unchanged.
        if (playbackState == Player.STATE_BUFFERING) {
            ScreensaverKt.setVisible(visible, false);
            return;
        }
        if (playbackState == Player.STATE_READY && player.getPlayWhenReady()) {
            ScreensaverKt.setVisible(visible, true);
        }
    }

    @Override
    public void onMetadata(Metadata metadata) {
    }
}
