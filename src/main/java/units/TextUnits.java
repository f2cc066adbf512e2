package units;

/** TextUnit's value, read from its packed form (the type in bits 32-39, the value's float bits below). */
public final class TextUnits {
    private TextUnits() {
    }

    public static float value(long textUnit) {
        return Float.intBitsToFloat((int) textUnit);
    }
}
