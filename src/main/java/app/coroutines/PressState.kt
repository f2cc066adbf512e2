package app.coroutines

/** The state a Pressable hands its content (focused, pressed), under the name the app's rows cast it to. */
interface PressState : interaction.PressableState
