package o

object ChainedProviderIdentity : (Any?) -> Ior<*, *> {

    /**
     * Every value, including null, is wrapped by IorRight.$values with no check.
     */
    override fun invoke(value: Any?): Ior<*, *> = IorRight.`$values`(value)
}
