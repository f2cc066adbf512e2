package flags

/**
 * A pending flag sheet on Home (the per-app flags of the app menu, shown by the flag sheet): while one is set,
 * Home's key handler swallows Menu and the Settings key. [key] names the app whose flags are shown.
 */
class PendingFlagSheet(@JvmField val key: String)
