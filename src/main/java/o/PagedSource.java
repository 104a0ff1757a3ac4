/*
 * A Source that can also be described and turned back into a plain Source.
 */
package o;

public interface PagedSource<E> extends Describable, Source<E> {
  Source<E> asSource();
}
