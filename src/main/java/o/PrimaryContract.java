package o;

/**
 * First of the two contracts that CombinedCallback joins.
 */
public interface PrimaryContract {
}
