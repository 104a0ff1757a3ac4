package o;

import com.jayway.jsonpath.internal.filter.RelationalOperator;

/**
 * Compares two terms with a relational operator; EXISTS uses only the left term.
 */
public class ExpressionNode extends Predicate {
    private static final Logger LOG = LoggerFactory.getLogger(ExpressionNode.class);
    private final Term left;
    private final RelationalOperator operator;
    private final Term right;

    public ExpressionNode(Term left, RelationalOperator operator, Term right) {
        this.left = left;
        this.operator = operator;
        this.right = right;
        // Calls toString eagerly, so right must be non-null unless the operator is EXISTS.
        LOG.trace("ExpressionNode {}", toString());
    }
    @Override
    public String toString(){
        // EXISTS prints only the left term, since the right operand is not shown.
        if(operator == RelationalOperator.EXISTS){
            return left.toString();
        }
        return  left.toString() + " " + operator.toString() + " " + right.toString();
    }
    @Override
    public boolean evaluate(Condition.EvaluationContext ctx){
        Term _left = left;
        Term _right = right;
        // Path terms are resolved against the context before comparing
        if(left.isPath()){
            _left = left.getNode().resolve(ctx);
        }
        if(right.isPath()){
            _right = right.getNode().resolve(ctx);
        }

        Evaluator evaluator = OperatorEvaluators.find(operator);
        // An operator with no registered evaluator makes the predicate false rather than throwing.
        if(evaluator != null) {
            return evaluator.evaluate(_left, _right, ctx);
        } else {
            return false;
        }

    }
}
