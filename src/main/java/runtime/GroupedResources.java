package runtime;

import A.v_2;

/** The outlined sequence {@code startReplaceGroup(key); stringResource(id); endReplaceGroup()} (see {@link A.k_2#z}). */
public final class GroupedResources {
    private GroupedResources() {
    }

    public static String stringInGroup(v_2 composer, int key, int resId, v_2 sameComposer, boolean unused) {
        return A.k_2.z(composer, key, resId, sameComposer, unused);
    }
}
