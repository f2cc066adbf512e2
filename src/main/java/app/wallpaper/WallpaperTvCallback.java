package app.wallpaper;

import android.media.tv.TvView;
import diagnostics.AppLog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mirrors TvView input events into three states. Only onVideoUnavailable touches visibleState; a
 * failed or lost connection leaves it as it was.
 */
public final class WallpaperTvCallback extends TvView.TvInputCallback {
    public final A.l0_2 connected;
    public final A.s0_2 indexState;
    public final A.l0_2 visibleState;

    public WallpaperTvCallback(A.l0_2 mutableState, A.s0_2 stateHolder, A.l0_2 mutableState2) {
        this.connected = mutableState;
        this.indexState = stateHolder;
        this.visibleState = mutableState2;
    }

    @Override
    public final void onConnectionFailed(String str) {
        Intrinsics.checkNotNullParameter(str, "id");
        U2.m_2 logSink = AppLog.sink;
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
        this.indexState.i(0);
    }

    @Override
    public final void onVideoUnavailable(String str, int i) {
        Intrinsics.checkNotNullParameter(str, "id");
        U2.m_2 logSink = AppLog.sink;
        AppLog.log("input wallpaper: no picture from " + str + " (reason " + i + ")");
        this.connected.setValue(false);
        // True only for reason 2; every other reason code sets false.
        this.visibleState.setValue(Boolean.valueOf(i == 2));
    }
}
