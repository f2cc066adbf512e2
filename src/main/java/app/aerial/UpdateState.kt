package app.aerial

/** The update state the Home panel shows beside its update entry. */
enum class UpdateState { Current, UpdateAvailable }
