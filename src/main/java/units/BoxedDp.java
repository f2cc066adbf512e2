package units;

/** A boxed Dp as the app's own layout code boxes it: {@link #h} is the value in dp; ordered as Dp is. */
public final class BoxedDp implements Comparable<BoxedDp> {
    public final float h;

    public BoxedDp(float value) {
        this.h = value;
    }

    @Override
    public int compareTo(BoxedDp other) {
        return Float.compare(h, other.h);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BoxedDp && Float.compare(((BoxedDp) other).h, h) == 0;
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
