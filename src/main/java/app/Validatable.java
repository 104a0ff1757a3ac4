package app;

/**
 * Implementations report whether their current state is usable.
 */
public interface Validatable {

    /**
     * Returns whether the object is in a valid state or not.
     */
    abstract boolean isValid();

}
