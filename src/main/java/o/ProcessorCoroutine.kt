package o

// Runs the block in the scope and wraps its result.
suspend fun BindingScope.ProcessorCoroutine(
    compat: suspend BindingScope.() -> Any?
) = this.wrapResult(compat())
