package app.launcher.ids

/** A screen of the app that carries a fixed id. */
interface AppScreen {
    fun id(): Int
}
