@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package compose.runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import kotlin.coroutines.CoroutineContext

/**
 * The composer as the app's Java composables see it: a thin wrapper of the real [Composer].
 * Every path from the runtime into the app's code hands a wrapper ([wrap]); shims hand [c] back to the library.
 * The fields [inserting] and [compositeKeyHashCode] are read as fields, so each call refreshes them.
 *
 * The same wrapper is also seen under the names `app.aerial.Composer` and `compose.UiComposer` (subclasses
 * that add the real member names); [wrap] always makes the most derived one, so every cast of a composer works.
 *
 * [rememberedValue] hands back [EmptySlotHolder.Empty] (not `Composer.Empty`) for a slot that holds nothing yet; the app compares with that.
 */
open class AppComposer internal constructor(@JvmField val c: Composer) {
    @JvmField var inserting: Boolean = c.inserting
    @JvmField var compositeKeyHashCode: Long = c.compositeKeyHashCode

    /** The composition's apply context (read as a field by the inlined produceState). */
    @JvmField val applyCoroutineContext: CoroutineContext = c.applyCoroutineContext

    /** Re-reads [inserting] and [compositeKeyHashCode] (every member does; shims that call the library with [c] call it after). */
    open fun refresh() {
        inserting = c.inserting
        compositeKeyHashCode = c.compositeKeyHashCode
    }

    protected fun <R> sync(r: R): R { refresh(); return r }

    fun startRestartGroup(key: Int): AppComposer { c.startRestartGroup(key); return sync(this) }
    fun endRestartGroup(): RestartScope? = sync(c.endRestartGroup()?.let { RestartScope(it) })
    /** The arguments come swapped: (flags, changed). */
    fun shouldExecute(flags: Int, changed: Boolean): Boolean = sync(c.shouldExecute(changed, flags))
    fun skipToGroupEnd() = sync(c.skipToGroupEnd())
    fun rememberedValue(): Any? = sync(c.rememberedValue().let { if (it === Composer.Empty) EmptySlotHolder.Empty else it })
    fun updateRememberedValue(value: Any?) = sync(c.updateRememberedValue(value))
    fun changed(value: Any?): Boolean = sync(c.changed(value))
    fun changedInstance(value: Any?): Boolean = sync(c.changedInstance(value))
    fun changedBoolean(value: Boolean): Boolean = sync(c.changed(value))
    fun changedInt(value: Int): Boolean = sync(c.changed(value))
    fun changedFloat(value: Float): Boolean = sync(c.changed(value))
    fun changedLong(value: Long): Boolean = sync(c.changed(value))
    fun startReplaceGroup(key: Int) = sync(c.startReplaceGroup(key))
    /** endNode (true) or endReplaceGroup (false), as the private end(isNode). */
    fun endNodeOrReplaceGroup(isNode: Boolean) = sync(if (isNode) c.endNode() else c.endReplaceGroup())
    fun startReusableNode() = sync(c.startReusableNode())
    fun <T> createNode(factory: () -> T) = sync(c.createNode(factory))
    fun useNode() = sync(c.useNode())
    /** The current locals, as a [LocalMapHolder] (a CompositionLocalMap); the node setters take it back unwrapped. */
    fun currentCompositionLocalMap(): LocalMapHolder = sync(LocalMapHolder(c.currentCompositionLocalMap))
    fun <T> consume(local: CompositionLocal<T>): T = sync(c.consume(local))
    fun startReusableGroup(dataKey: Any?) = sync(c.startReusableGroup(207, dataKey))
    /** Ends the group [startReusableGroup] started (its inlined body reads the composer's private reuse fields). */
    fun endReusableGroup() = sync(c.endReusableGroup())

    companion object {
        @JvmStatic fun wrap(c: Composer): AppComposer = compose.UiComposer(c)
    }
}
