/*
 * Fixes the Functor type parameter to Any for internal implementations.
 */
package o

internal interface AnyFunctorInstance : Functor<Any>
