/*
 * A function object whose invoke returns whatever owner.Instrument() produces for the owner's type
 * parameter.
 */
package o

import o.HigherKind as getFloatValues

class FloatValueMapper<T>(
    private val owner: `StringConfigProviderOptions$$ExternalSyntheticLambda0`<T>,
    private val value: (Any?) -> Any?
) : (getFloatValues<T, *>) -> getFloatValues<T, *> {

    override operator fun invoke(fb: getFloatValues<T, *>): getFloatValues<T, *> {
        return owner.Instrument<Any?, Any?>()
    }
}
