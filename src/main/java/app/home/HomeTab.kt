package app.home

/** The tabs of Home's top bar. */
enum class HomeTab { Apps, Personalize }
