package U2;

import java.util.Set;

import kotlin.collections.SetsKt;

/** kotlin.collections.SetsKt members under the name R8 gave the merged class. */
public final class E_2 {
    private E_2() {
    }

    /** setOf(vararg) */
    public static Set d0(Object[] elements) {
        return SetsKt.setOf(elements);
    }

    /** plus(Set, element): a new set with the element added. */
    public static Set c0(Set set, Object element) {
        return SetsKt.plus(set, element);
    }
}
