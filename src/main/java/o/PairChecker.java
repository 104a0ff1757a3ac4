package o;

/**
 * Decides whether two items match under the given parameters.
 */
public interface PairChecker {
    boolean matches(CheckedItem first, CheckedItem second, MatchRules.Params params);
}
