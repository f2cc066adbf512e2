package listops;

import java.util.Set;

/** kotlin.collections.SetsKt under the name one file imports. */
public final class SetOps {
    private SetOps() {
    }

    public static Set plus(Set set, Object element) {
        return kotlin.collections.SetsKt.plus(set, element);
    }
}
