package app.text

/** The label text size (sp) and the user's font scale. */
data class TextSpec(val sizeSp: Float, val fontScale: Float = 1f)
