/*
 * Gives each key its own state registry while composing that key's content, and keeps the saved
 * state maps for all keys in savedStates. provide() checks that the key can be saved, then
 * remembers a RegistryWrapper around a DefaultStateRegistry built from that key's saved map. It
 * passes the registry to the content through two composition locals. It also remembers a
 * disposable effect that holds this provider, the key and the registry.
 */
package app.compose;

import androidx.compose.runtime.ProvidedValue;
import compose.runtime.RestartScope;
import lambdas.CanSaveOrDrawScene;
import compose.runtime.EmptySlotMarker;
import A.m0;
import androidx.compose.runtime.ProvidableCompositionLocal;
import compose.runtime.EmptySlotHolder;
import compose.runtime.AppComposer;

import collections.ObjectScatterMap;
import collections.ScatterMapConstants;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class SaveableStateProvider implements StateHolder {
    public static final m0 SAVER;
    public final Map savedStates;
    public StateRegistry parentRegistry;
    public final CanSaveOrDrawScene canBeSaved;
    public final ObjectScatterMap registries = new ObjectScatterMap();

    static {
        SaveFunction saveFunction = new SaveFunction(0, (byte) 0);
        E2.d_2 restoreFunction = new E2.d_2(6);
        SAVER = new m0(saveFunction, 5, restoreFunction);
    }

    public SaveableStateProvider(Map savedStates) {
        this.savedStates = savedStates;
        long[] emptyGroup = ScatterMapConstants.a;
        this.canBeSaved = new CanSaveOrDrawScene(3, this);
    }

    @Override
    public final void provide(Object key, lambdas.AppComposableLambda content, AppComposer composer, int changed) {
        int dirty;
        composer.startRestartGroup(533563200);
        // Each argument takes two bits of dirty. If the caller gave none, it is 4/2 for key, 32/16
        // for content and 256/128 for this, depending on whether composer.changedInstance reports a change.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(key) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(content) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(this) ? 256 : 128;
        }
        // 147 masks bit 0 plus the low bit of each pair. 146 means all three are reported
        // unchanged, in which case this call can be skipped through composer.skipToGroupEnd.
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            // The group is keyed by key, so remembered values inside it belong to one key, and
            // each key gets its own RegistryWrapper.
            composer.startReusableGroup(key);
            EmptySlotMarker empty = EmptySlotHolder.Empty;
            Object remembered = composer.rememberedValue();
            // Only on first composition of this key's group is a registry created. Later
            // recompositions reuse the remembered one.
            if (remembered == empty) {
                CanSaveOrDrawScene canBeSaved = this.canBeSaved;
                if (!((Boolean) canBeSaved.a(key)).booleanValue()) {
                    throw new IllegalArgumentException(("Type of the key " + key + " is not supported. On Android you can only use types which can be stored inside the Bundle.").toString());
                }
                // A key with nothing saved gets null from savedStates.get, and that null is passed
                // on unchanged.
                remembered = new RegistryWrapper(new DefaultStateRegistry((Map) this.savedStates.get(key), canBeSaved));
                composer.updateRememberedValue(remembered);
            }
            RegistryWrapper registry = (RegistryWrapper) remembered;
            ProvidableCompositionLocal localRegistry = SaveableLocals.localRegistry;
            // (dirty & 112) passes on only content's two dirty bits.
            compose.runtime.ComposeRuntime.compositionLocalProvider(new ProvidedValue[]{localRegistry.a(registry), o2.a_2.a.a(registry)}, content, composer, (dirty & 112) | 8);
            boolean invalid = composer.changedInstance(this) | composer.changedInstance(key) | composer.changedInstance(registry);
            Object effect = composer.rememberedValue();
            // The effect object is rebuilt when the provider, key or registry instance changes, or
            // when nothing is remembered yet.
            if (invalid || effect == empty) {
                effect = new LambdaBlock(this, key, registry, 0);
                composer.updateRememberedValue(effect);
            }
            // The effect is keyed on Unit.INSTANCE, so the key never changes.
            compose.runtime.ComposeRuntime.disposableEffect(kotlin.Unit.INSTANCE, (Function1) effect, composer);
            composer.endReusableGroup();
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // On restart, provide runs again with the same key, content and original changed
            // flags.
            restartScope.updateScope(new I.c_2(this, key, content, changed, 1));
        }
    }
}
