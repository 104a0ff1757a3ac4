package common;

/**
 * Base of a group of entries of type E; AbstractListGroup narrows it.
 */
abstract class GroupBase<E> {
}
