@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.aerial

import compose.runtime.AppComposer
import androidx.compose.runtime.CompositionLocal

/**
 * The app's composer wrapper ([AppComposer]) under the real member names that some Java files call it by. Fields
 * [inserting], [compoundKeyHash] and [compositeKeyHash] are read as fields and refreshed after every call.
 * `rememberedValue()` hands back [ComposerEmpty.EMPTY] for a slot that holds nothing yet.
 */
open class Composer internal constructor(c: androidx.compose.runtime.Composer) : AppComposer(c) {
    @JvmField var inserting: Boolean = c.inserting
    @JvmField var compoundKeyHash: Long = c.compositeKeyHashCode
    @JvmField var compositeKeyHash: Long = c.compositeKeyHashCode

    override fun refresh() {
        super.refresh()
        inserting = S_3
        compoundKeyHash = T
        compositeKeyHash = T
    }

    fun changed(value: Any?): Boolean = f(value)
    fun changed(value: Boolean): Boolean = g(value)
    fun changed(value: Int): Boolean = d(value)
    fun changed(value: Float): Boolean = c(value)
    fun changed(value: Long): Boolean = e(value)
    fun changedInt(value: Int): Boolean = d(value)
    fun changedFloat(value: Float): Boolean = c(value)
    fun changedLong(value: Long): Boolean = e(value)
    fun changedInstance(value: Any?): Boolean = h(value)
    fun rememberedValue(): Any? = N()
    fun updateRememberedValue(value: Any?) = i0(value)
    /** The arguments come swapped: (flags, changed). */
    fun shouldExecute(flags: Int, changed: Boolean): Boolean = Q(flags, changed)
    fun skipToGroupEnd() = T()
    fun startGroup(key: Int) = Y(key)
    fun startReplaceGroup(key: Int) = Y(key)
    fun endGroup(isNode: Boolean) = p(isNode)
    fun end(isNode: Boolean) = p(isNode)
    fun startNode() = sync(c.startNode())
    fun startReusableNode() = b0()
    fun <T> createNode(factory: () -> T) = k(factory)
    fun useNode() = l0()
    fun <T> consume(local: CompositionLocal<T>): T = j(local)
    fun currentLocals(): ComposeValue = sync(ComposeValue(c.currentCompositionLocalMap))
    fun currentLocalScope(): ComposeValue = currentLocals()
    fun currentLocalMap(): runtime.LocalMap = sync(runtime.LocalMap(c.currentCompositionLocalMap))
}
