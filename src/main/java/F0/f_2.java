package F0;

/** A boxed Dp as the app's own layout code boxes it: {@link #h} is the value in dp; ordered as Dp is. */
public final class f_2 implements Comparable<f_2> {
    public final float h;

    public f_2(float value) {
        this.h = value;
    }

    @Override
    public int compareTo(f_2 other) {
        return Float.compare(h, other.h);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof f_2 && Float.compare(((f_2) other).h, h) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(h);
    }

    @Override
    public String toString() {
        return Float.isNaN(h) ? "Dp.Unspecified" : h + ".dp";
    }
}
