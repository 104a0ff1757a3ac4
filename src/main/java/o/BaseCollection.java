package o;

/**
 * Base of the collections that EventsProviderBase extends; no caller reads a member of it.
 */
abstract class BaseCollection<E> {
}
