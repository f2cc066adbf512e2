/*
 * Returns FALSE when wallpaperState holds no Player, and otherwise runs the teardown. In that case
 * it logs, passes the scope, the playback controller and the picture, visible, ready and error
 * states to WallpaperRelease.release, and then launches an AnimateJob on the same scope for the
 * Animatable. The Boolean result tells the caller whether there was a player to let go of.
 */
package app.wallpaper;

import android.content.Context;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableState;
import coroutines.Coroutines;
import kotlinx.coroutines.CoroutineScope;
import diagnostics.AppLog;
import androidx.media3.common.Player;
import kotlin.jvm.functions.Function0;

public final class AerialStopHandler implements Function0 {
    public final CoroutineScope scope;
    public final MutableState wallpaperState;
    public final PlaybackController player;
    public final MutableState pictureState;
    public final Context context;
    public final MutableState visibleState;
    public final MutableState readyState;
    public final MutableState errorState;
    public final Animatable dismissCallback;

    public AerialStopHandler(CoroutineScope scope, MutableState wallpaperState, PlaybackController player, MutableState pictureState, Context context, MutableState visibleState, MutableState readyState, MutableState errorState, Animatable dismissCallback) {
        this.scope = scope;
        this.wallpaperState = wallpaperState;
        this.player = player;
        this.pictureState = pictureState;
        this.context = context;
        this.visibleState = visibleState;
        this.readyState = readyState;
        this.errorState = errorState;
        this.dismissCallback = dismissCallback;
    }

    @Override
    public final Object invoke() {
        // With no player held, nothing is released and no animation is launched.
        if ((Player) this.wallpaperState.getValue() == null) {
            return Boolean.FALSE;
        }

        AppLog.d("video wallpaper lets go as Aerial stops");

        // The same scope serves both the release call and the launched job.
        CoroutineScope h = this.scope;
        WallpaperRelease.release(
            h, this.wallpaperState, this.player, this.pictureState, this.context, this.visibleState,
            this.readyState, this.errorState
        );

        // Started after release has been requested; TRUE is returned right away without waiting
        // for this job.
        Coroutines.launch(h, null, new AnimateJob(this.dismissCallback, null, 7), 3);
        return Boolean.TRUE;
    }
}
