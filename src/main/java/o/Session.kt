/*
 * Declares a session type with two stateless converters that both build CustomMetadata from a list
 * through MetadataFactory.of.
 */
package o

interface Session : Requester<Any?>, Metadata {
    
    class Defaults {
        object ToMetadataFirst : (List<Any?>) -> CustomMetadata {
            override fun invoke(it: List<Any?>) = MetadataFactory.of(it)
    
        }
    
        object ToMetadataSecond : (List<Any?>) -> CustomMetadata {
            override fun invoke(it: List<Any?>) = MetadataFactory.of(it)
    
        }
    }
}
