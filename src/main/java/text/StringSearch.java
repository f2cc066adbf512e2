package text;

import java.util.List;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt members under the name one file imports. */
public final class StringSearch {
    private StringSearch() {
    }

    public static String takeLast(String text, int n) {
        return StringsKt.takeLast(text, n);
    }

    /** isBlank */
    public static boolean isBlankLine(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** split$default(text, delimiters, ignoreCase = false, limit = 0); mask 6 leaves both at their defaults. */
    public static List split(CharSequence text, char[] delimiters, int mask) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
