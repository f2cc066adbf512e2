package components

/** The state a Pressable hands its content (focused, pressed), under the name the settings rows cast it to. */
interface PressState : interaction.PressableState
