/*
 * Immutable pair of a city name and its province, each rejected if null at construction. Two
 * choices are equal only when both fields match.
 */
package app.wallpaper;

public final class CityChoice {
    public final String name;
    public final String province;

    public CityChoice(String name, String province) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(province, "province");
        this.name = name;
        this.province = province;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CityChoice)) {
            return false;
        }
        CityChoice cityChoice = (CityChoice) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, cityChoice.name)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.province, cityChoice.province)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines both fields, so name "a" (hash 97) and province "b" (hash 98) give 97 * 31 + 98
        // = 3105. Int overflow wraps silently.
        return this.province.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CityChoice(name=" + this.name + ", province=" + this.province + ")";
    }
}
