package app.compose;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

/* Library internals merged into this class; nothing in the program makes this kind.
import K.t_2;
*/

import app.wallpaper.TvPreview;
import app.wallpaper.TvPreviewUtils;

import java.util.Map;

/* Library internals merged into this class; nothing in the program makes this kind.
import k.r_2;
*/

/**
 * A disposal action picked by kind.
 */
public final class CleanupAction implements DisposableEffectResult {
    public final int kind;
    public final Object value;
    public final Object owner;
    public final Object key;

    public CleanupAction(Object owner, Object key, Object value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 1: {
                MutableState alignmentState = (MutableState) key;
                MutableState coordinatesState = (MutableState) value;
                TvPreviewUtils.release((TvPreview) owner, alignmentState, coordinatesState);
                break;
            }
            /* Library internals merged into this class; nothing in the program makes this kind.
            // Kind 0 writes a registry's values back into the provider's saved states.
            case 0: {
                SaveableStateProvider holder = (SaveableStateProvider) owner;
                Object directory = key;
                RegistryWrapper registry = (RegistryWrapper) value;
                // only the registry still stored for this key saves its values
                if (holder.registries.k(directory) == registry) {
                    Map map = holder.savedStates;
                    Map savedValue = registry.saveAll();
                    // An empty save removes the key rather than storing an empty map.
                    if (savedValue.isEmpty()) {
                        map.remove(directory);
                    } else {
                        map.put(directory, savedValue);
                    }
                }
                break;
            }

            // Other kinds remove key from both the entry and internal.c.
            default: {
                t_2 entry = (t_2) owner;
                Object directory = key;
                entry.remove(directory);
                r_2 internal = (r_2) value;
                internal.c.k(directory);
            }
            */
        }
    }
}
