package checks

import kotlin.jvm.internal.Intrinsics

/** Kotlin's Intrinsics checks under the name the code uses. */
object Checks {
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = Intrinsics.areEqual(first, second)

    @JvmStatic
    fun throwUninitialized(name: String): Unit = Intrinsics.throwUninitializedPropertyAccessException(name)
}
