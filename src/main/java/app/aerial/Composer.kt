@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.aerial

import compose.runtime.AppComposer

/**
 * The app's composer wrapper ([AppComposer]) under the real member names that some Java files call it by. Fields
 * [inserting], [compoundKeyHash] and [compositeKeyHash] are read as fields and refreshed after every call.
 * `rememberedValue()` hands back [ComposerEmpty.EMPTY] for a slot that holds nothing yet.
 */
open class Composer internal constructor(c: androidx.compose.runtime.Composer) : AppComposer(c) {
    @JvmField var compoundKeyHash: Long = c.compositeKeyHashCode
    @JvmField var compositeKeyHash: Long = c.compositeKeyHashCode

    override fun refresh() {
        super.refresh()
        compoundKeyHash = compositeKeyHashCode
        compositeKeyHash = compositeKeyHashCode
    }

    fun changed(value: Boolean): Boolean = changedBoolean(value)
    fun changed(value: Int): Boolean = changedInt(value)
    fun changed(value: Float): Boolean = changedFloat(value)
    fun changed(value: Long): Boolean = changedLong(value)
    fun startGroup(key: Int) = startReplaceGroup(key)
    fun endGroup(isNode: Boolean) = endNodeOrReplaceGroup(isNode)
    fun end(isNode: Boolean) = endNodeOrReplaceGroup(isNode)
    fun startNode() = sync(c.startNode())
    fun currentLocals(): ComposeValue = sync(ComposeValue(c.currentCompositionLocalMap))
    fun currentLocalScope(): ComposeValue = currentLocals()
    fun currentLocalMap(): runtime.LocalMap = sync(runtime.LocalMap(c.currentCompositionLocalMap))
}
