package app.wallpaper;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import android.media.tv.TvView;
import diagnostics.AppLog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mirrors TvView input events into three states. Only onVideoUnavailable touches visibleState; a
 * failed or lost connection leaves it as it was.
 */
public final class WallpaperTvCallback extends TvView.TvInputCallback {
    public final MutableState connected;
    public final MutableIntState indexState;
    public final MutableState visibleState;

    public WallpaperTvCallback(MutableState mutableState, MutableIntState stateHolder, MutableState mutableState2) {
        this.connected = mutableState;
        this.indexState = stateHolder;
        this.visibleState = mutableState2;
    }

    @Override
    public final void onConnectionFailed(String str) {
        Intrinsics.checkNotNullParameter(str, "id");
        Object logSink = AppLog.sink;
        AppLog.log("input wallpaper: could not connect to ".concat(str));
        this.connected.setValue(false);
    }

    @Override
    public final void onDisconnected(String str) {
        Intrinsics.checkNotNullParameter(str, "id");
        this.connected.setValue(false);
    }

    @Override
    public final void onVideoAvailable(String str) {
        Intrinsics.checkNotNullParameter(str, "id");
        this.connected.setValue(true);
        // New video means connected, and the holder is reset with i(0).
        this.indexState.setIntValue(0);
    }

    @Override
    public final void onVideoUnavailable(String str, int i) {
        Intrinsics.checkNotNullParameter(str, "id");
        Object logSink = AppLog.sink;
        AppLog.log("input wallpaper: no picture from " + str + " (reason " + i + ")");
        this.connected.setValue(false);
        // True only for reason 2; every other reason code sets false.
        this.visibleState.setValue(Boolean.valueOf(i == 2));
    }
}
