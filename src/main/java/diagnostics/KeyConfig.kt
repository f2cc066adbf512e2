package diagnostics

/** The key configuration KeyNames.loadConfig reads: named settings of the remote's keys. */
class KeyConfig(@JvmField val entries: Map<String, String>) {
    operator fun get(key: String): String? = entries[key]
}
