/*
 * Function that calls floatValues() on a MapValue, passes its key to valueFunc and returns the
 * owner's emptyValues().
 */
package o

class ValueMapperFactoryMapLambda5<F>(
    private val owner: ValueMapperFactory<F>,
    private val valueFunc: (Any?) -> Unit
) : Function1<MapValue, FloatValues<F, *>> {

    override fun invoke(maps: MapValue): FloatValues<F, *> {
        maps.floatValues()
        valueFunc(maps.key())
        return owner.emptyValues<Any?>()
    }
}
