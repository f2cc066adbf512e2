package app.compose;

/* Library internals merged into this class; nothing in the program makes this kind.
import compose.runtime.WrappedDrawContext;
*/
import androidx.compose.runtime.MutableState;

import app.wallpaper.WallpaperUtils;
import app.wallpaper.WallpaperState;
import app.wallpaper.AnimatableJob;
import app.wallpaper.PlaybackController;



import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineLaunch;
import kotlin.jvm.functions.Function0;

/**
 * Runs one of two actions picked by kind. The meaning of each field depends on kind; kind 0
 * updates a registry entry, any other kind stops wallpaper playback.
 */
public final class ActionTask implements Function0 {
    public final int kind;
    public final Object value;
    public final Object state;
    public final Object target;
    public final Object label;
    public final Object extra;
    public final Object handle;

    /**
     * The arguments come in a different order from the field declarations, so callers must follow
     * this parameter order.
     */
    public ActionTask(Object target, Object state, Object value, Object label,
                      Object handle, Object extra, int kind) {
        this.kind  = kind;
        this.target = target;
        this.state  = state;
        this.value  = value;
        this.label  = label;
        this.handle = handle;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            /* Library internals merged into this class; nothing in the program makes this kind.
            case 0: {
                ResumeDelegate entry = (ResumeDelegate) target;
                StateSaver formatter = (StateSaver) state;
                StateRegistry key = (StateRegistry) value;
                String predicate = (String) label;
                Object[] stringFn = (Object[]) extra;

                StateRegistry oldKey = entry.registry;
                // keyChanged ends up true if either the registry object or the key string differs
                // from what the entry holds.
                boolean keyChanged = oldKey != key;
                if (keyChanged) entry.registry = key;

                boolean labelChanged = !kotlin.jvm.internal.Intrinsics.areEqual(entry.key, predicate);
                if (labelChanged) {
                    entry.key = predicate;
                    keyChanged = true;
                }

                // These three are overwritten on every call and never force a new registration on
                // their own.
                entry.saver = formatter;
                entry.value = handle;
                entry.inputs = stringFn;
                // a changed registry or key drops the old entry and registers again
                RestoredHandle buffer = entry.registryEntry;
                // If no entry is currently registered, nothing is dropped and only the stored
                // fields change.
                if (buffer != null && keyChanged) {
                    ((WrappedDrawContext) buffer).R();
                    entry.registryEntry = null;
                    entry.register();
                }
                return kotlin.Unit.INSTANCE;
            }
            */
            default: {
                CoroutineScope scope = (CoroutineScope) target;
                MutableState isPlaying = (MutableState) state;
                WallpaperState wallpaper = (WallpaperState) value;
                PlaybackController player = (PlaybackController) label;
                MutableState playbackPosition = (MutableState) handle;
                androidx.compose.animation.core.Animatable onEnd = (androidx.compose.animation.core.Animatable) extra;

                // With nothing playing this returns false and releases nothing.
                if (isPlaying.getValue() == null) return false;
                diagnostics.AppLog.d("wallpaper film lets go as Aerial stops");
                WallpaperUtils.releaseFilm(wallpaper, player, isPlaying, playbackPosition);
                // The end animation is launched in scope only after the film has been released.
                CoroutineLaunch.launch(scope, null, new AnimatableJob(onEnd, null, 5), 3);
                return true;
            }
        }
    }
}
