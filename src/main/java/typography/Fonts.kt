package typography

import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

/** FontFamily.Resolver's resolve, which Java cannot name; style and synthesis come as their int values. */
object FontResolution {
    @JvmStatic
    fun resolve(resolver: FontFamily.Resolver, family: FontFamily?, weight: FontWeight, style: Int, synthesis: Int): State<Any> =
        resolver.resolve(family, weight, FontStyle(style), SYNTHESES.first { it.value == synthesis })

    private val SYNTHESES = listOf(FontSynthesis.None, FontSynthesis.All, FontSynthesis.Weight, FontSynthesis.Style)
}

/** The two FontWeight constants the font warm-up resolves: Normal and Medium. */
object FontWeights {
    @JvmField val Normal: FontWeight = FontWeight.Normal
    @JvmField val Medium: FontWeight = FontWeight.Medium
}
