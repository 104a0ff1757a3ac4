package o;

/**
 * An item that {@link ItemChecks} tests for validity, visibility and enablement.
 */
public interface Item {
}
