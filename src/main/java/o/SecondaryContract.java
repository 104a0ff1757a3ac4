package o;

/**
 * Second of the two contracts that CombinedCallback joins.
 */
public interface SecondaryContract {
}
