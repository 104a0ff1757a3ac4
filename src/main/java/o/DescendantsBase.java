/*
 * Abstract generic subclass of ElementBase that adds no members of its own.
 */
package o;

abstract class DescendantsBase<E> extends ElementBase<E> {
}
