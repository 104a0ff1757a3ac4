package o

object ChainedProviderIdentity : (Any?) -> Ior<*, *> {

    /**
     * Every value, including null, is wrapped by mapFromOnnxJavaType.$values with no check.
     */
    override fun invoke(value: Any?): Ior<*, *> = mapFromOnnxJavaType.`$values`(value)
}
