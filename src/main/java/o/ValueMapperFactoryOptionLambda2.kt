/*
 * Maps an OptionValue to FloatValues. EmptyOption gives other; MapOption reads the map's
 * floatValues, wraps its key through the owner and returns owner.currentValues() rather than the
 * wrapped result.
 */
package o

class ValueMapperFactoryOptionLambda2<F>(
    private val owner: ValueMapperFactory<F>,
    private val other: FloatValues<F, *>
) : Function1<OptionValue, FloatValues<F, *>> {

    override fun invoke(option: OptionValue): FloatValues<F, *> {
        return when (option) {
            is EmptyOption -> other
            is MapOption -> {
                val maps = option.value() as MapValue
                maps.floatValues()
                owner.wrapValue(maps.key())
                owner.currentValues()
            }
        }
    }
}
