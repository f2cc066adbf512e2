package app.wallpaper;

import android.content.Context;

import app.coroutines.PlaybackListener;
import app.media.PlaybackEvents;
import app.media.SearchResult;

/**
 * Holds the player and the observable state for the current item and the busy flag. The static
 * instance field is one shared slot.
 */
public final class PlaybackController {
    public o1.E_2 player;
    public boolean ready;
    public PlaybackListener callback;
    public static PlaybackController instance;
    public final A.v0_2 currentItem = A.b_2.s(null);
    public final A.v0_2 busy = A.b_2.s(java.lang.Boolean.FALSE);

    public final SearchResult getCurrentItem() {
        return (SearchResult) this.currentItem.getValue();
    }

    public final boolean isBusy() {
        return ((java.lang.Boolean) this.busy.getValue()).booleanValue();
    }

    /**
     * Does nothing when no player is set. The player field is not cleared afterwards.
     */
    public final void release() {
        o1.E_2 player = this.player;
        if (player != null) {
            player.P(false);
            player.b0();
            player.W(null);
            Object emptyCues = h1.c_2.b;
            u2.Y_2 emptyList = u2.Y_2.l;
            long position = player.k0.s;
            new h1.c_2(emptyList);
        }
    }

    public final void setBusy(boolean busy) {
        this.busy.setValue(java.lang.Boolean.valueOf(busy));
    }

    // Negative codes go to the player directly, the others to the listener.
    public final void dispatchEvent(Context context, int code) {
        j3.Intrinsics.e(context, "context");
        I1.e_2 player = this.player;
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
        player.m();
    }

    /**
     * Returns null when there is no current item or no player. Otherwise the position is read from
     * the player at the moment of the call.
     */
    public final T2.h_2 currentPlaybackInfo() {
        SearchResult searchResult = getCurrentItem();
        if (searchResult != null) {
            String name = searchResult.name;
            o1.E_2 player = this.player;
            if (player == null) {
                name = null;
            }
            if (name != null) {
                Long position = 0L;
                if (player != null) {
                    position = Long.valueOf(player.v());
                }
                return new T2.h_2(name, position);
            }
            return null;
        }
        return null;
    }
}
