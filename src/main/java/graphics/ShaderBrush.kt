/*
 * Wraps an Android Shader in a Compose Brush, and lets callers pass this wrapper or a real Brush
 * wherever a Brush is needed.
 */
package graphics

import android.graphics.Shader
import androidx.compose.ui.graphics.Brush

/** `ShaderBrush(shader)`: the real [brush] over an Android shader. */
class ShaderBrush(shader: Shader) {
    @JvmField val brush: Brush = androidx.compose.ui.graphics.ShaderBrush(shader)

    companion object {
        // Any value that is neither a ShaderBrush nor a Brush throws IllegalArgumentException.
        @JvmStatic fun brushOf(value: Any): Brush = when (value) {
            is ShaderBrush -> value.brush
            is Brush -> value
            else -> throw IllegalArgumentException("not a brush: $value")
        }
    }
}
