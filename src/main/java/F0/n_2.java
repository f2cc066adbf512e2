package F0;

/** TextUnit's value, read from its packed form (the type in bits 32-39, the value's float bits below). */
public final class n_2 {
    private n_2() {
    }

    public static float value(long textUnit) {
        return Float.intBitsToFloat((int) textUnit);
    }
}
