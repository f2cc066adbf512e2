package androidx.compose.foundation.layout

/** BoxWithConstraintsScope as the app casts the receiver of a BoxWithConstraints content lambda. */
interface c_2 : BoxWithConstraintsScope
