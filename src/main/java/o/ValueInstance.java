package o;

/**
 * A typeclass instance over values of type O; CombiningInstance extends it with its combiner.
 */
public interface ValueInstance<O> {
}
