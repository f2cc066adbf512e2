package system

/** Whether the system resolves Home to this launcher. */
enum class DefaultHomeState { Unknown, Default, NotDefault }
