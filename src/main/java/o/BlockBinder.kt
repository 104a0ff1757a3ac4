/*
 * Declares a BindingContext extension with an empty nested Defaults class.
 */
package o

interface BlockBinder<F> : BindingContext<F> {
    class Defaults
}
