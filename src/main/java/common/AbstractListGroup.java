/*
 * Package-private abstract subclass of GroupBase that declares no members of its own.
 */
package common;

abstract class AbstractListGroup<E> extends GroupBase<E> {
}
