/*
 * Tests two JsonPath value nodes against each other within a predicate context.
 */
package o;

import com.jayway.jsonpath.Predicate;
import com.jayway.jsonpath.internal.filter.ValueNode;

public interface PairChecker {
    boolean matches(ValueNode first, ValueNode second, Predicate.PredicateContext params);
}
