package cache;

/** Process-wide answers that are worked out once. */
public final class ApiCache {
    /** Whether the decoders' reported performance points are unreliable; null until first checked. */
    public static Boolean ignorePerformancePoints;

    private ApiCache() {
    }
}
