package o

/**
 * A function object of one argument, as the compiled lambdas of this package implement it beside
 * their Lambda base: untyped on the outside, each object casting its argument to what it takes.
 */
interface UnaryFunction {
    operator fun invoke(argument: Any?): Any?
}
