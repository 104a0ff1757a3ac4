/*
 * Maps an OptionValue to FloatValues. EmptyOption returns fallback; MapOption feeds the map's key
 * to valueFunc, applies its floatValues through owner.applyValues and returns
 * owner.currentValues().
 */
package o

class ValueMapperFactoryOptionLambda1<F>(
    private val owner: ValueMapperFactory<F>,
    private val fallback: FloatValues<F, *>,
    private val valueFunc: (Any?) -> Unit
) : Function1<OptionValue, FloatValues<F, *>> {

    override fun invoke(option: OptionValue): FloatValues<F, *> {
        return when (option) {
            is EmptyOption -> fallback
            is MapOption -> {
                // Throws ClassCastException if the option does not hold a MapValue.
                val maps = option.value() as MapValue
                val values = maps.floatValues() as FloatValues<F, *>
                valueFunc(maps.key())
                values.also { owner.applyValues(it, valueFunc) }
                owner.currentValues()
            }
        }
    }
}
