package diagnostics

/** The frame statistics under the name the diagnostics report uses. */
typealias FrameStats = system.FrameStats
