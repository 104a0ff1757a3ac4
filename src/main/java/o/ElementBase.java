package o;

/**
 * Base of the element types; it declares no members of its own.
 */
abstract class ElementBase<E> {
}
