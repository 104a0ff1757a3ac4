package o;

import java.util.List;

/**
 * Joins evaluated conditions ("Evaluated" entries, value "true" or "false") by the OPERATOR
 * entries between them, left to right: relation "OR" joins with or, any other with and; two
 * evaluated entries with no operator between them are joined with and.
 */
public class Evaluator {
    public static Boolean evaluate(List<ConditionData> results) {
        Boolean result = null;
        String relation = null;
        for (ConditionData entry : results) {
            if ("OPERATOR".equals(entry.type)) {
                relation = entry.relation;
                continue;
            }
            boolean value = Boolean.parseBoolean(entry.value);
            if (result == null) {
                result = value;
            } else if ("OR".equals(relation)) {
                result = result || value;
            } else {
                result = result && value;
            }
            relation = null;
        }
        return result == null ? Boolean.TRUE : result;
    }
}
