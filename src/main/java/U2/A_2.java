package U2;

import java.util.Map;

import kotlin.Pair;

/** kotlin.collections.MapsKt under the name R8 gave it. */
public final class A_2 {
    private A_2() {
    }

    /** mapOf(vararg pairs) */
    public static Map N(Pair... pairs) {
        return kotlin.collections.MapsKt.mapOf(pairs);
    }
}
