package home

/** MainActivity's name for the startup snapshot (kind 0 of the task runnable: a frame log after N s). */
typealias StartupCheck = aerial.guard.TaskRunnable
