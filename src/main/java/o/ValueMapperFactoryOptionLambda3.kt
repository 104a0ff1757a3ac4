/*
 * Turns EmptyOption into the owner's defaultValues() and MapOption into owner.wrapValue of its
 * MapValue's extra().
 */
package o

class ValueMapperFactoryOptionLambda3<F>(
    private val owner: ValueMapperFactory<F>
) : Function1<OptionValue, FloatValues<F, *>> {

    override fun invoke(option: OptionValue): FloatValues<F, *> {
        return when (option) {
            is EmptyOption -> owner.defaultValues()
            is MapOption -> owner.wrapValue((option.value() as MapValue).extra())
        }
    }
}
