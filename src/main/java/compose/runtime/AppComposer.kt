@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package compose.runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import kotlin.coroutines.CoroutineContext

/**
 * The composer as the app's Java composables see it: a thin wrapper of the real [Composer].
 * Every path from the runtime into the app's code hands a wrapper ([wrap]); shims hand [c] back to the library.
 * The fields [S_3] (inserting) and [T] (compound key hash) are read as fields, so each call refreshes them.
 *
 * The same wrapper is also seen under the names `app.aerial.Composer` and `compose.UiComposer` (subclasses
 * that add the real member names); [wrap] always makes the most derived one, so every cast of a composer works.
 *
 * [N] hands back [EmptySlotHolder.a] (not `Composer.Empty`) for a slot that holds nothing yet; the app compares with that.
 */
open class AppComposer internal constructor(@JvmField val c: Composer) {
    @JvmField var S_3: Boolean = c.inserting
    @JvmField var T: Long = c.compositeKeyHashCode

    /** The composition's apply context (read as a field by the inlined produceState). */
    @JvmField val R: CoroutineContext = c.applyCoroutineContext

    /** Re-reads [S_3] and [T] (every member does; shims that call the library with [c] call it after). */
    open fun refresh() {
        S_3 = c.inserting
        T = c.compositeKeyHashCode
    }

    protected fun <R> sync(r: R): R { refresh(); return r }

    fun Z(key: Int): AppComposer { c.startRestartGroup(key); return sync(this) }
    fun s(): RestartScope? = sync(c.endRestartGroup()?.let { RestartScope(it) })
    fun Q(flags: Int, changed: Boolean): Boolean = sync(c.shouldExecute(changed, flags))
    fun T() = sync(c.skipToGroupEnd())
    fun N(): Any? = sync(c.rememberedValue().let { if (it === Composer.Empty) EmptySlotHolder.a else it })
    fun i0(value: Any?) = sync(c.updateRememberedValue(value))
    fun f(value: Any?): Boolean = sync(c.changed(value))
    fun h(value: Any?): Boolean = sync(c.changedInstance(value))
    fun g(value: Boolean): Boolean = sync(c.changed(value))
    fun d(value: Int): Boolean = sync(c.changed(value))
    fun c(value: Float): Boolean = sync(c.changed(value))
    fun e(value: Long): Boolean = sync(c.changed(value))
    fun Y(key: Int) = sync(c.startReplaceGroup(key))
    /** endNode (true) or endReplaceGroup (false), as the private end(isNode). */
    fun p(isNode: Boolean) = sync(if (isNode) c.endNode() else c.endReplaceGroup())
    fun b0() = sync(c.startReusableNode())
    fun <T> k(factory: () -> T) = sync(c.createNode(factory))
    fun l0() = sync(c.useNode())
    /** The current locals, as a [LocalMapHolder] (a CompositionLocalMap); the node setters take it back unwrapped. */
    fun l(): LocalMapHolder = sync(LocalMapHolder(c.currentCompositionLocalMap))
    fun <T> j(local: CompositionLocal<T>): T = sync(c.consume(local))
    fun a0(dataKey: Any?) = sync(c.startReusableGroup(207, dataKey))
    /** Ends the group [a0] started (its inlined body reads the composer's private reuse fields). */
    fun endReusableGroup() = sync(c.endReusableGroup())

    companion object {
        @JvmStatic fun wrap(c: Composer): AppComposer = compose.UiComposer(c)
    }
}
