package o

/**
 * Scope that a processor coroutine runs its block in; the block's value comes back as a success.
 */
class BindingScope {
    fun <T> wrapResult(value: T): Result<T> = Result.success(value)
}
