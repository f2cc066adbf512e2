package util.compat;


import java.util.List;
import kotlin.jvm.functions.Function1;

public abstract class CollectionUtilsKt {
    /**
     * Bit 1 of defaults swaps in ", " as the separator, and bit 32 drops the transform. An empty
     * list gives "".
     */
    public static String joinToString(List list, String separator, Function1 transform, int defaults) {
        String sep = (defaults & 1) != 0 ? ", " : separator;
        Function1 fn = (defaults & 32) != 0 ? null : transform;
        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) "");
        int count = 0;
        for (Object item : list) {
            count++;
            // The separator goes before every item but the first.
            if (count > 1) {
                sb.append((CharSequence) sep);
            }
            if (fn != null) {
                sb.append((CharSequence) fn.invoke(item));
            } else if (item == null || (item instanceof CharSequence)) {
                sb.append((CharSequence) item);
            } else if (item instanceof Character) {
                sb.append(((Character) item).charValue());
            } else {
                sb.append((CharSequence) item.toString());
            }
        }
        sb.append((CharSequence) "");
        return sb.toString();
    }

    public static final void throwUnsupported(String operation) {
        throw new UnsupportedOperationException(operation);
    }
}
