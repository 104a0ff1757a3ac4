/*
 * Groups rules under string keys and checks the rules that a subclass returns from getRules,
 * asking RuleUtils whether all of them or at least one of them pass. isValid uses the all-pass
 * check unless a subclass overrides it.
 */
package o;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public abstract class ConditionSet {
    private final Map<String, Rule<? extends Object>> keys;

    public ConditionSet(Map<String, ? extends Rule<? extends Object>> keys) {
        super();
        Intrinsics.checkNotNullParameter(keys, "keys");
        // The double cast only changes the declared generic type; the stored field is the same map
        // object.
        this.keys = (Map<String, Rule<? extends Object>>) (Map) keys;
    }

    public final Map<String, Rule<? extends Object>> getKeys() {
        return keys;
    }

    public boolean isValid() {
        return allPassed();
    }

    public final boolean allPassed() {
        return RuleUtils.allPassed((Iterable)getRules());
    }

    public final boolean anyPassed() {
        return RuleUtils.anyPassed((Iterable)getRules());
    }

    public abstract List<Rule<? extends Object>> getRules();
}
