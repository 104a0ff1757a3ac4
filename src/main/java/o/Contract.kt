package o

/**
 * Contract over values of type T; AnyContract is the one over Any.
 */
interface Contract<T>
