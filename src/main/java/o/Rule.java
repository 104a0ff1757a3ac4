package o;

/**
 * A named check of a ConditionSet on a value of type T.
 */
public interface Rule<T> {
    boolean isPassed();
}
