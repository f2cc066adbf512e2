package text;

/** kotlin.text.StringsKt (StringsKt__StringsJVMKt) as the app calls it. */
public final class PrefixChecks {
    private PrefixChecks() {
    }

    /** startsWith(text, prefix, ignoreCase = false) */
    public static boolean startsWith(String text, String prefix) {
        return kotlin.text.StringsKt.startsWith(text, prefix, false);
    }
}
