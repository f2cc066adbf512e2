package runtime;

import compose.runtime.AppComposer;

/** The outlined sequence {@code startReplaceGroup(key); stringResource(id); endReplaceGroup()} (see {@link compose.runtime.ComposeHelpers#groupedStringResource}). */
public final class GroupedResources {
    private GroupedResources() {
    }

    public static String stringInGroup(AppComposer composer, int key, int resId, AppComposer sameComposer, boolean unused) {
        return compose.runtime.ComposeHelpers.groupedStringResource(composer, key, resId, sameComposer, unused);
    }
}
