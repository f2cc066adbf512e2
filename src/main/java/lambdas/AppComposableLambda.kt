package lambdas

import compose.runtime.AppComposer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A composable lambda as the app holds it: a real [ComposableLambda] ([real]) whose block is the app's, called with
 * a composer wrapper. The library calls it as a Function2/3/4 with the real composer; the app calls the [invoke]
 * overloads that take its wrapper.
 */
open class AppComposableLambda(@JvmField val real: ComposableLambda) :
    Function2<Composer, Int, Any?>, Function3<Any?, Composer, Int, Any?>, Function4<Any?, Any?, Composer, Int, Any?> {

    /** `new ComposableLambdaImpl(key, tracked, block)`: a lambda that is not remembered in a composition. */
    constructor(key: Int, tracked: Boolean, block: Any) :
        this(composableLambdaInstance(key, tracked, WrappingBlock(block)))

    override fun invoke(c: Composer, changed: Int): Any? = real.invoke(c, changed)
    override fun invoke(p1: Any?, c: Composer, changed: Int): Any? = real.invoke(p1, c, changed)
    override fun invoke(p1: Any?, p2: Any?, c: Composer, changed: Int): Any? = real.invoke(p1, p2, c, changed)

    fun invoke(composer: AppComposer, changed: Int): Any? = real.invoke(composer.c, changed)
    fun invoke(p1: Any?, composer: AppComposer, changed: Int): Any? = real.invoke(p1, composer.c, changed)
    fun invoke(p1: Any?, p2: Any?, composer: AppComposer, changed: Int): Any? = real.invoke(p1, p2, composer.c, changed)
}

/**
 * The block handed to the runtime's composable lambda: it calls the app's [block] (a Function2, 3 or 4 whose
 * composer argument is the app's wrapper) with [AppComposer.wrap] of the real composer. Equal when the blocks are equal,
 * so the runtime sees a change exactly when the app's block changes.
 */
class WrappingBlock(@JvmField val block: Any) : kotlin.jvm.internal.FunctionBase<Any?>,
    Function2<Composer, Int, Any?>, Function3<Any?, Composer, Int, Any?>, Function4<Any?, Any?, Composer, Int, Any?> {
    /** Kotlin's function casts check the arity: it is the app block's (which takes one FunctionN type). */
    override val arity: Int = when {
        block is kotlin.jvm.internal.FunctionBase<*> -> block.arity
        kotlin.jvm.functions.Function4::class.java.isInstance(block) -> 4
        kotlin.jvm.functions.Function3::class.java.isInstance(block) -> 3
        else -> 2
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(c: Composer, changed: Int): Any? =
        (block as Function2<Any?, Any?, Any?>).invoke(AppComposer.wrap(c), changed)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, c: Composer, changed: Int): Any? =
        (block as Function3<Any?, Any?, Any?, Any?>).invoke(p1, AppComposer.wrap(c), changed)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, c: Composer, changed: Int): Any? =
        (block as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, AppComposer.wrap(c), changed)

    override fun equals(other: Any?): Boolean = other is WrappingBlock && other.block == block
    override fun hashCode(): Int = block.hashCode()

    companion object {
        /** [content] as the library may call it: itself when it already takes the real composer, else wrapped. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun of(content: Any): Function2<Composer, Int, Unit> =
            (if (content is AppComposableLambda || content is WrappingBlock || content is ComposableLambda) content else WrappingBlock(content))
                as Function2<Composer, Int, Unit>
    }
}
