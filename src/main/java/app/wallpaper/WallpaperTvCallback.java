/*
 * Mirrors the connection of a TvView input into Compose state. connected goes true only when video
 * becomes available, which also resets indexState to 0, and false on failure, disconnect or lost
 * video. Only failures and lost video are logged, and only lost video writes visibleState.
 */
package app.wallpaper;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import android.media.tv.TvInputManager;
import android.media.tv.TvView;
import diagnostics.AppLog;
import kotlin.jvm.internal.Intrinsics;

public final class WallpaperTvCallback extends TvView.TvInputCallback {
    public final MutableState connected;
    public final MutableIntState indexState;
    public final MutableState visibleState;

    public WallpaperTvCallback(MutableState connected, MutableIntState indexState, MutableState visibleState) {
        this.connected = connected;
        this.indexState = indexState;
        this.visibleState = visibleState;
    }

    @Override
    public final void onConnectionFailed(String inputId) {
        Intrinsics.checkNotNullParameter(inputId, "id");
        AppLog.d("input wallpaper: could not connect to ".concat(inputId));
        this.connected.setValue(false);
    }

    /**
     * Drops the connection flag without a log line.
     */
    @Override
    public final void onDisconnected(String inputId) {
        Intrinsics.checkNotNullParameter(inputId, "id");
        this.connected.setValue(false);
    }

    /**
     * indexState goes back to 0 each time a picture arrives.
     */
    @Override
    public final void onVideoAvailable(String inputId) {
        Intrinsics.checkNotNullParameter(inputId, "id");
        this.connected.setValue(true);
        this.indexState.setIntValue(0);
    }

    /**
     * The reason code is logged with the id before state changes.
     */
    @Override
    public final void onVideoUnavailable(String inputId, int reason) {
        Intrinsics.checkNotNullParameter(inputId, "id");
        AppLog.d("input wallpaper: no picture from " + inputId + " (reason " + reason + ")");
        this.connected.setValue(false);
        // True only for a weak signal; every other reason code sets false.
        this.visibleState.setValue(Boolean.valueOf(reason == TvInputManager.VIDEO_UNAVAILABLE_REASON_WEAK_SIGNAL));
    }
}
