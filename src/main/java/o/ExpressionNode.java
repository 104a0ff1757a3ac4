/*
 * JsonPath filter term that compares a left and a right value under a relational operator. apply
 * first resolves any path operand against the predicate context, then hands both values to the
 * evaluator the factory supplies for the operator. toString renders the term for trace logging and
 * display.
 */
package o;

import com.jayway.jsonpath.Predicate;
import com.jayway.jsonpath.internal.filter.Evaluator;
import com.jayway.jsonpath.internal.filter.EvaluatorFactory;
import com.jayway.jsonpath.internal.filter.RelationalOperator;
import com.jayway.jsonpath.internal.filter.ValueNode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExpressionNode extends com.jayway.jsonpath.internal.filter.ExpressionNode {
    private static final Logger LOG = LoggerFactory.getLogger(ExpressionNode.class);
    private final ValueNode left;
    private final RelationalOperator operator;
    private final ValueNode right;

    public ExpressionNode(ValueNode left, RelationalOperator operator, ValueNode right) {
        this.left = left;
        this.operator = operator;
        this.right = right;
        // This runs after all three fields are assigned, because toString reads them.
        LOG.trace("ExpressionNode {}", toString());
    }
    @Override
    public String toString(){
        // For an existence test only the left operand matters, so the term prints as just that
        // path, e.g. @.isbn.
        if(operator == RelationalOperator.EXISTS){
            return left.toString();
        }
        return  left.toString() + " " + operator.toString() + " " + right.toString();
    }
    @Override
    public boolean apply(Predicate.PredicateContext ctx){
        ValueNode _left = left;
        ValueNode _right = right;
        // Path terms are resolved against the context before comparing
        if(left.isPathNode()){
            _left = left.asPathNode().evaluate(ctx);
        }
        if(right.isPathNode()){
            _right = right.asPathNode().evaluate(ctx);
        }

        // An operator with no evaluator makes the term false instead of throwing.
        Evaluator evaluator = EvaluatorFactory.createEvaluator(operator);
        if(evaluator != null) {
            return evaluator.evaluate(_left, _right, ctx);
        } else {
            return false;
        }

    }
}
