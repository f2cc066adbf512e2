package units;

/** A boxed IntSize as the app's own code keeps it in state: {@link #a} is the packed value (width high, height low). */
public final class BoxedIntSize {
    public final long a;

    public BoxedIntSize(long packed) {
        this.a = packed;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BoxedIntSize && ((BoxedIntSize) other).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }

    @Override
    public String toString() {
        return (int) (a >> 32) + " x " + (int) a;
    }
}
