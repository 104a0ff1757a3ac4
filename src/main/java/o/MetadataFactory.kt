package o

object MetadataFactory {
    /** A copy of the list, so that later changes to it don't reach the metadata. */
    @JvmStatic
    fun of(values: List<Any?>): CustomMetadata = CustomMetadata(values.toList())
}
