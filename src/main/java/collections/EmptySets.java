package collections;

import java.util.Set;

/** kotlin.collections.EmptySet: {@code Empty} is the empty set (the real INSTANCE is not visible to Java callers). */
public final class EmptySets {
    public static final Set Empty = kotlin.collections.SetsKt.emptySet();

    private EmptySets() {
    }
}
