package drawscope

/** A draw scope's context as `holder.ctx`. */
class DrawContextHolder(@JvmField val ctx: app.aerial.DrawContext)
