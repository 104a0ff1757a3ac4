/*
 * Function object that ignores its argument and always returns the owner's defaultValues().
 */
package o

class ValueMapperFactoryDefaultLambda6<F>(private val owner: ValueMapperFactory<F>) : Function1<Any?, FloatValues<F, *>> {
    override fun invoke(o1: Any?): FloatValues<F, *> {
        return owner.defaultValues()
    }
}
