package text;

/** kotlin.text.StringsKt.removeSuffix under the name one file imports. */
public final class Suffixes {
    private Suffixes() {
    }

    public static String removeSuffix(String text, CharSequence suffix) {
        return kotlin.text.StringsKt.removeSuffix(text, suffix);
    }
}
