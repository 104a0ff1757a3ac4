package o

internal class FloatValuesMapper(private val input: Any?) : (Kind<*, *>) -> Mappable {
    override fun invoke(it: Kind<*, *>): Mappable {
        // Applies each contained function to the captured input.
        return (it as Mappable).transform { f: (Any?) -> Any? -> f(input) }
    }
}
