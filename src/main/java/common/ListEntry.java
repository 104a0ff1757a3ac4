package common;

/**
 * One entry of a list walked by a ListIteratorVisitor.
 */
interface ListEntry {
}
