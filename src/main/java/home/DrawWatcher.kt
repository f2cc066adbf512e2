package home

/** MainActivity's name for the listener that logs the first draws. */
typealias DrawWatcher = aerial.guard.DrawLogListener
