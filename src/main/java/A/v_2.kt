@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package A

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap

/**
 * The composer as the app's Java composables see it: a thin wrapper of the real [Composer] under the name R8 gave
 * it. Every path from the runtime into the app's code hands a wrapper ([wrap]); shims hand [c] back to the library.
 * The fields [S_3] (inserting) and [T] (compound key hash) are read as fields, so each call refreshes them.
 */
class v_2 private constructor(@JvmField val c: Composer) {
    @JvmField var S_3: Boolean = c.inserting
    @JvmField var T: Long = c.compositeKeyHashCode

    private fun <R> sync(r: R): R { S_3 = c.inserting; T = c.compositeKeyHashCode; return r }

    fun Z(key: Int): v_2 { c.startRestartGroup(key); return sync(this) }
    fun s(): H0_2? = sync(c.endRestartGroup()?.let { H0_2(it) })
    fun Q(flags: Int, changed: Boolean): Boolean = sync(c.shouldExecute(changed, flags))
    fun T() = sync(c.skipToGroupEnd())
    fun N(): Any? = sync(c.rememberedValue())
    fun i0(value: Any?) = sync(c.updateRememberedValue(value))
    fun f(value: Any?): Boolean = sync(c.changed(value))
    fun h(value: Any?): Boolean = sync(c.changedInstance(value))
    fun g(value: Boolean): Boolean = sync(c.changed(value))
    fun d(value: Int): Boolean = sync(c.changed(value))
    fun c(value: Float): Boolean = sync(c.changed(value))
    fun e(value: Long): Boolean = sync(c.changed(value))
    fun Y(key: Int) = sync(c.startReplaceGroup(key))
    /** R8 merged endNode (true) and endReplaceGroup (false) into the private end(isNode). */
    fun p(isNode: Boolean) = sync(if (isNode) c.endNode() else c.endReplaceGroup())
    fun b0() = sync(c.startReusableNode())
    fun <T> k(factory: () -> T) = sync(c.createNode(factory))
    fun l0() = sync(c.useNode())
    fun l(): CompositionLocalMap = sync(c.currentCompositionLocalMap)
    fun <T> j(local: CompositionLocal<T>): T = sync(c.consume(local))
    fun a0(dataKey: Any?) = sync(c.startReusableGroup(207, dataKey))

    companion object {
        @JvmStatic fun wrap(c: Composer): v_2 = v_2(c)
    }
}
