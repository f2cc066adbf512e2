package device

/** The resolved device profile, kept until the stored profile changes (the `device_profile` command clears it). */
object ProfileCache {
    @JvmField
    @Volatile
    var cached: DeviceProfile.Resolved? = null
}
