package home

/** MainActivity's name for its receivers (0 packages, 1 screen, 2 unlock, 3 volume). */
typealias HomeReceiver = aerial.guard.ScreenEventReceiver
