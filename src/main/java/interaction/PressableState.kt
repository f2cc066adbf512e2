package interaction

/** The state a Pressable hands its content (see [press.ButtonState]). */
interface PressableState : press.ButtonState
