package interaction

/** The state a Pressable hands its content (see [press.InteractionSource]). */
interface PressableState : press.InteractionSource
