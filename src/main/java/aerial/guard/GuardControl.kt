package aerial.guard

/** Home Guard's switch under the name the diagnostics report uses. */
typealias GuardControl = control.GuardControl
