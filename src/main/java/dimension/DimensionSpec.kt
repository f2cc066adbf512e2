package dimension

import androidx.compose.ui.unit.Density

/** `Density(density, fontScale)`: a fixed density to provide as LocalDensity. */
class DimensionSpec(override val density: Float, override val fontScale: Float) : Density {
    override fun equals(other: Any?): Boolean = other is DimensionSpec && other.density == density && other.fontScale == fontScale
    override fun hashCode(): Int = density.hashCode() * 31 + fontScale.hashCode()
    override fun toString(): String = "DimensionSpec(density=$density, fontScale=$fontScale)"
}
