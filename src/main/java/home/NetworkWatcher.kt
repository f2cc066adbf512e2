package home

/** MainActivity's name for its default-network callback. */
typealias NetworkWatcher = aerial.guard.NetworkChangeCallback
