package text;

/** kotlin.text.StringsKt.startsWith under the name one file imports. */
public final class Prefixes {
    private Prefixes() {
    }

    public static boolean startsWith(String text, String prefix) {
        return kotlin.text.StringsKt.startsWith(text, prefix, false);
    }
}
