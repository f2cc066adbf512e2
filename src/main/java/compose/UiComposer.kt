package compose

/** The composer wrapper ([compose.runtime.AppComposer], [app.aerial.Composer]) as the launcher content sees it; see [compose.runtime.AppComposer.wrap]. */
class UiComposer internal constructor(c: androidx.compose.runtime.Composer) : app.aerial.Composer(c)
