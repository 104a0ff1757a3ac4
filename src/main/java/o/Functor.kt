package o

/**
 * A functor over the type F; declares nothing of its own.
 */
interface Functor<F>
