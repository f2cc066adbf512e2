package U2;

import java.util.Set;

/** kotlin.collections.EmptySet: {@code h} is the empty set (the real INSTANCE is not visible to Java callers). */
public final class y_2 {
    public static final Set h = kotlin.collections.SetsKt.emptySet();

    private y_2() {
    }
}
