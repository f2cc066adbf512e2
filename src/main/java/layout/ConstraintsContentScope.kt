package layout

import androidx.compose.foundation.layout.BoxWithConstraintsScope

/** BoxWithConstraintsScope as the app casts the receiver of a BoxWithConstraints content lambda. */
interface ConstraintsContentScope : BoxWithConstraintsScope
