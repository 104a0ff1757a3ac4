package o;

/**
 * A fixed sequence of ints read by position.
 */
public interface IntSequence {
    int size();

    int get(int index);
}
