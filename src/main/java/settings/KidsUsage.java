package settings;

/**
 * Kids mode usage: milliseconds used today ({@link #used}) and since the last break ({@link #continuous}), the wall
 * time of the last counted use ({@link #lastUse}) and the time the TV stays locked until ({@link #lockedUntil}, 0 when
 * not locked). Immutable; {@link #copy} makes changed values.
 */
public final class KidsUsage {
    public final long used;
    public final long continuous;
    public final long lastUse;
    public final long lockedUntil;

    public KidsUsage(long used, long continuous, long lastUse, long lockedUntil) {
        this.used = used;
        this.continuous = continuous;
        this.lastUse = lastUse;
        this.lockedUntil = lockedUntil;
    }

    public KidsUsage copy(long used, long continuous, long lastUse, long lockedUntil) {
        return new KidsUsage(used, continuous, lastUse, lockedUntil);
    }

    /** Copy with default arguments: bit 0..3 of {@code mask} keep this usage's used, continuous, lastUse, lockedUntil. */
    public static KidsUsage copy$default(KidsUsage usage, long used, long continuous, long lastUse, long lockedUntil, int mask) {
        return new KidsUsage((mask & 1) != 0 ? usage.used : used, (mask & 2) != 0 ? usage.continuous : continuous,
                (mask & 4) != 0 ? usage.lastUse : lastUse, (mask & 8) != 0 ? usage.lockedUntil : lockedUntil);
    }

    public long getUsed() { return used; }
    public long getContinuous() { return continuous; }
    public long getLastUse() { return lastUse; }
    public long getLockedUntil() { return lockedUntil; }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof KidsUsage)) return false;
        KidsUsage o = (KidsUsage) other;
        return used == o.used && continuous == o.continuous && lastUse == o.lastUse && lockedUntil == o.lockedUntil;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(used) * 961 * 31 + Long.hashCode(continuous) * 961 + Long.hashCode(lastUse) * 31 + Long.hashCode(lockedUntil);
    }

    @Override
    public String toString() {
        return "KidsUsage(used=" + used + ", continuous=" + continuous + ", lastUse=" + lastUse + ", lockedUntil=" + lockedUntil + ")";
    }
}
