package o

object ChainedProviderIdentity : (Any?) -> Ior<*, *> {

    /**
     * Every value, including null, is wrapped by IorRight.of with no check.
     */
    override fun invoke(value: Any?): Ior<*, *> = IorRight.of(value)
}
