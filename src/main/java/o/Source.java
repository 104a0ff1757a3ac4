package o;

/**
 * A source of elements of type E, as o.PagedSource extends it and hands itself out as one
 * (asSource); no caller reads elements through it.
 */
public interface Source<E> {
}
