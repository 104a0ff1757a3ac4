package o;

import java.util.List;

/**
 * Evaluates a filter list of "Evaluated" entries (value "true" or "false") joined by OPERATOR
 * entries, in order from left to right: "OR" joins with or, any other operator with and. An entry
 * that follows another without an operator between them is joined with and.
 */
public class FilterEvaluator {
    public static Boolean evaluate(List<PropertyFilter> filters) {
        Boolean result = null;
        String operator = null;
        for (PropertyFilter filter : filters) {
            if ("OPERATOR".equals(filter.type)) {
                operator = filter.logicalOperator;
                continue;
            }
            boolean value = Boolean.parseBoolean(filter.value);
            if (result == null) {
                result = value;
            } else if ("OR".equals(operator)) {
                result = result || value;
            } else {
                result = result && value;
            }
            operator = null;
        }
        // A list with no evaluated entry puts no condition on the event.
        return result == null ? Boolean.TRUE : result;
    }
}
