package o

class `addExecutionProvider$invoke$1` internal constructor(
    private val provider: addExecutionProvider<*>,
    private val option: getVersion<*>,
    private val other: getVersion<*>
) : (Ior<*, *>) -> Boolean {
    /**
     * Returns false for the Left and Right cases after invoking their members; only Both defers
     * to the provider's b_ result.
     */
    override fun invoke(ior: Ior<*, *>): Boolean {
        return when (ior) {
            is Ior.Left -> {
                ior.leftValue()
                false
            }
            is Ior.Right -> {
                ior.rightValue()
                false
            }
            is Ior.Both -> {
                // Both members are invoked before b_ is consulted, so their side effects happen
                // even when the result is false.
                ior.leftValue()
                ior.rightValue()
                provider.b_().invoke()
            }
        }
    }
}
