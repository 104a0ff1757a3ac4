/*
 * Package-private abstract subclass of BaseCollection that adds no members of its own.
 */
package o;

abstract class EventsProviderBase<E>
    extends BaseCollection<E> {


}
