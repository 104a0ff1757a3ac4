/*
 * A Semigroup over UnaryFunction values that adds nothing but a nested, empty Defaults class.
 */
package o

interface FunctionSemigroup<A, B> : Semigroup<UnaryFunction<A, B>> {

    class Defaults
}
