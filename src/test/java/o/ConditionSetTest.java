/*
 * Checks the two verdicts of ConditionSet over a live map of rules: isValid needs every rule to
 * pass, while anyPassed needs only one.
 */
package o;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ConditionSetTest {
    @Test
    public void validMeansEveryRulePassedWhileAnyPassedNeedsOne() {
        Map<String, Rule<? extends Object>> rules = new LinkedHashMap<>();
        rules.put("signedIn", () -> true);
        // An anonymous subclass builds getRules from the map returned by getKeys, so the rules are
        // read again on each check.
        ConditionSet set = new ConditionSet(rules) {
            @Override
            public List<Rule<? extends Object>> getRules() {
                return new ArrayList<>(getKeys().values());
            }
        };
        assertTrue(set.isValid());
        // The set reads the map it was given, so a rule added later takes part.
        rules.put("hasDeposit", () -> false);
        // signedIn passes and hasDeposit fails, so the set is no longer valid, yet one rule has
        // still passed.
        assertFalse(set.isValid());
        assertTrue(set.anyPassed());
    }
}
