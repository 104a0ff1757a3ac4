package app;

/**
 * Steps through a sequence; advance moves to the next entry and tells whether there is one.
 */
public interface SequentialIterator {
    boolean advance();
}
