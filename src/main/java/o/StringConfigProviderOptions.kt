/*
 * Declares an interface that combines ak and apply, and another whose generic Instrument method
 * returns a getFloatValues value.
 */
package o

import o.HigherKind as getFloatValues

interface StringConfigProviderOptions<T> : ak<T>, apply<T>

interface `StringConfigProviderOptions$$ExternalSyntheticLambda0`<F> {

    fun <A, B> Instrument(): getFloatValues<F, B>
}
