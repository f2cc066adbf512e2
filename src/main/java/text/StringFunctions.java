package text;

import java.util.List;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt members as the app calls them. */
public final class StringFunctions {
    private StringFunctions() {
    }

    /** contains(CharSequence, CharSequence, ignoreCase) */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** takeLast(String, n) */
    public static String takeLast(String text, int n) {
        return StringsKt.takeLast(text, n);
    }

    /** removePrefix */
    public static String removePrefix(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    /** trim(CharSequence) */
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** split$default(text, delimiters, ignoreCase = false, limit = 0); mask 6 leaves both at their defaults. */
    public static List split(CharSequence text, char[] delimiters, int mask) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** isBlank */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
