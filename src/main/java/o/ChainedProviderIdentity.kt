package o

object ChainedProviderIdentity : (Any?) -> getStringValues<*, *> {

    /**
     * Every value, including null, is wrapped by mapFromOnnxJavaType.$values with no check.
     */
    override fun invoke(value: Any?): getStringValues<*, *> = mapFromOnnxJavaType.`$values`(value)
}
