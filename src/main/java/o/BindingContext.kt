package o

/**
 * Context of a binding over the type F; declares nothing of its own.
 */
interface BindingContext<F>
