package compose

/** The composer wrapper ([A.v_2], [app.aerial.Composer]) as the launcher content sees it; see [A.v_2.wrap]. */
class UiComposer internal constructor(c: androidx.compose.runtime.Composer) : app.aerial.Composer(c)
