package graphics

/** A canvas a [draw.DrawParams] draws on (a [BitmapCanvas]). */
interface DrawTarget
