package draw

import graphics.DrawTarget
import units.Direction
import units.PixelDensity

/** The density, direction, canvas and packed size a [DrawParamsScope] draws with. */
class DrawParams {
    @JvmField var density: PixelDensity? = null
    @JvmField var direction: Direction? = null
    @JvmField var canvas: DrawTarget? = null
    @JvmField var size: Long = 0L
}
