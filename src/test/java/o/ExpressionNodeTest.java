/*
 * Checks that ExpressionNode compares its left and right values through the jsonpath
 * RelationalOperator, here on two number nodes with a null context. It also checks how it prints:
 * a binary form such as "3 == 2", and for EXISTS only the left path, written in bracket notation.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jayway.jsonpath.internal.filter.RelationalOperator;
import com.jayway.jsonpath.internal.filter.ValueNode;

import org.junit.Test;

public class ExpressionNodeTest {

    @Test
    public void comparesTermsWithTheOperatorsEvaluator() {
        ValueNode three = ValueNode.createNumberNode("3");
        ValueNode two = ValueNode.createNumberNode("2");
        assertTrue(new ExpressionNode(three, RelationalOperator.GT, two).apply(null));
        assertFalse(new ExpressionNode(three, RelationalOperator.LT, two).apply(null));
        assertEquals("3 == 2", new ExpressionNode(three, RelationalOperator.EQ, two).toString());
        assertEquals("@['a']", new ExpressionNode(ValueNode.createPathNode("@.a", true, true), RelationalOperator.EXISTS, ValueNode.createBooleanNode("true")).toString());
    }
}
