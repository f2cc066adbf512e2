package lang

/**
 * The members of kotlin.Result that the Java code reaches under this name. A result value travels unboxed
 * (a plain value, or a failure made by kotlin.ResultKt.createFailure); Java cannot call the mangled real members.
 */
object ResultValues {
    /** Result.exceptionOrNull: the throwable of a failed result value, null for a success. */
    @JvmStatic
    fun exceptionOrNull(result: Any?): Throwable? = Result.success(result).exceptionOrNull()

    /** Result.box-impl: wraps an unboxed result value in a kotlin.Result object. */
    @JvmStatic
    fun box(result: Any?): Any = Result.success(result)
}
