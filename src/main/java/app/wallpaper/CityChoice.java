package app.wallpaper;

/**
 * A value type for one selectable city. Equality and hashing use both name and province, so cities
 * with the same name in different provinces stay distinct.
 */
public final class CityChoice {
    public final String name;
    public final String province;

    public CityChoice(String name, String province) {
        j3.Intrinsics.e(name, "name");
        j3.Intrinsics.e(province, "province");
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
        if (!j3.Intrinsics.a(this.name, cityChoice.name)) {
            return false;
        }
        if (!j3.Intrinsics.a(this.province, cityChoice.province)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields that equals compares, name first, so equal choices always
        // hash alike.
        return this.province.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CityChoice(name=" + this.name + ", province=" + this.province + ")";
    }
}
