package app.wallpaper;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import app.coroutines.PlaybackListener;
import app.media.PlaybackEvents;
import app.media.CurrentFilm;

import androidx.media3.exoplayer.ExoPlayer;
import kotlin.Pair;

/**
 * Holds the player and the observable state for the current item and the busy flag. The static
 * instance field is one shared slot: the video wallpaper's player, shared with the code that stops
 * it, so the screensaver finds Home's film there.
 */
public final class PlaybackController {
    public ExoPlayer player;
    public boolean ready;
    public PlaybackListener callback;
    public static PlaybackController instance;
    public final MutableState currentItem = compose.runtime.ComposeRuntime.mutableStateOf(null);
    public final MutableState busy = compose.runtime.ComposeRuntime.mutableStateOf(java.lang.Boolean.FALSE);

    public final CurrentFilm getCurrentItem() {
        return (CurrentFilm) this.currentItem.getValue();
    }

    public final boolean isBusy() {
        return ((java.lang.Boolean) this.busy.getValue()).booleanValue();
    }

    /**
     * Does nothing when no player is set. The player field is not cleared afterwards.
     */
    public final void release() {
        ExoPlayer player = this.player;
        if (player != null) {
            player.setPlayWhenReady(false);
            player.stop();
        }
    }

    /**
     * Takes a new daily Aerial set: today becomes the set's day (prefs aerial_set/day) and the sources are scanned
     * again, so the day's set is listed and video tiles reload. reason is the caller's cause (1: a new day); every
     * cause takes the set the same way.
     */
    public final void refresh(Context context, int reason) {
        context.getApplicationContext().getSharedPreferences("aerial_set", Context.MODE_PRIVATE).edit()
                .putString("day", java.time.LocalDate.now().toString()).apply();
        media.MediaSourceRepository.refresh();
    }

    public final void setBusy(boolean busy) {
        this.busy.setValue(java.lang.Boolean.valueOf(busy));
    }

    // Negative codes go to the player directly, the others to the listener.
    public final void dispatchEvent(Context context, int code) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        ExoPlayer player = this.player;
        // With no player, every code is ignored, including non-negative ones.
        if (player == null) {
            return;
        }
        if (code >= 0) {
            PlaybackListener listener = this.callback;
            // A non-negative code is dropped when no listener is registered.
            if (listener != null) {
                listener.onEvent(PlaybackEvents.Companion.create(context));
                return;
            }
            return;
        }
        player.seekToPrevious();
    }

    /**
     * Returns null when there is no current item or no player. Otherwise the position is read from
     * the player at the moment of the call.
     */
    public final Pair currentPlaybackInfo() {
        CurrentFilm film = getCurrentItem();
        if (film != null) {
            String name = film.name;
            ExoPlayer player = this.player;
            if (player == null) {
                name = null;
            }
            if (name != null) {
                Long position = 0L;
                if (player != null) {
                    position = Long.valueOf(player.getCurrentPosition());
                }
                return new Pair(name, position);
            }
            return null;
        }
        return null;
    }
}
