/*
 * Combines a wrapper around an Outcome with a value source of the same type.
 */
package o

interface OutcomeValueSource<F> : Wrapper<Outcome<out Any, out F>>, ValueSource<F>
