package press

/** The state a Pressable hands its content: whether the button has focus and whether it is held down. */
interface ButtonState {
    fun isFocused(): Boolean
    fun isPressed(): Boolean
}
