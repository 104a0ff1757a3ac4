/*
 * Combines rules by stopping early: allPassed stops at the first failing rule, and anyPassed stops
 * at the first passing one.
 */
package o;

/**
 * Checks a set of rules together.
 */
public class RuleUtils {
    public static boolean allPassed(Iterable<Rule<? extends Object>> rules) {
        for (Rule<? extends Object> rule : rules) {
            if (!rule.isPassed()) {
                return false;
            }
        }
        // An empty iterable passes here.
        return true;
    }

    public static boolean anyPassed(Iterable<Rule<? extends Object>> rules) {
        for (Rule<? extends Object> rule : rules) {
            if (rule.isPassed()) {
                return true;
            }
        }
        // An empty iterable fails here.
        return false;
    }
}
