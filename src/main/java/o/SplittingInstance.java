package o;

/**
 * A typeclass instance over the pairs P that CombiningInstance splits; no caller reads a member of it.
 */
public interface SplittingInstance<P> {
}
