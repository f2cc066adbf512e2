package app.update

/** The update check's state under the name the diagnostics report reads. */
typealias UpdateCheck = update.Updater
