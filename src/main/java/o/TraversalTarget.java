package o;

/**
 * What a TraversalVisitor visits; the visitors read no member of it.
 */
public interface TraversalTarget {
}
