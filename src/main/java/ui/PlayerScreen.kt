package ui

import saver.AerialView

/** A screen that plays films: [state] is its view with the player (null before it is prepared). */
class PlayerScreen(@JvmField val state: AerialView)
