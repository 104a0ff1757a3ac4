/*
 * Checks a game request before it is sent and throws IllegalArgumentException on the first rule it
 * breaks. A missing message is rejected first, then a mismatch between object id and action type,
 * then more than one recipient selector.
 */
package o;

import com.facebook.share.model.GameRequestContent;
import com.facebook.internal.Validate;

public class GameRequestContentValidator {
    public static void validate(GameRequestContent gameRequestContent) {
        Validate.notNull(gameRequestContent.getMessage(), "message");
        int count = 0;
        // The object id must be set exactly when the action type is SEND or ASKFOR.
        int mismatch = (gameRequestContent.getObjectId() != null ? 1 : 0) ^ (gameRequestContent.getActionType() != GameRequestContent.ActionType.ASKFOR && gameRequestContent.getActionType() != GameRequestContent.ActionType.SEND ? 0 : 1);
        // The XOR is 1 when exactly one side holds. For example, ASKFOR with a null object id
        // gives 0 ^ 1 = 1 and throws, while another action type with no object id gives 0 ^ 0 = 0
        // and passes.
        if (mismatch != 0) {
            throw new IllegalArgumentException("Object id should be provided if and only if action type is send or askfor");
        }
        if (gameRequestContent.getRecipients() != null) {
            count++;
        }
        if (gameRequestContent.getSuggestions() != null) {
            count++;
        }
        if (gameRequestContent.getFilters() != null) {
            count++;
        }
        // Having none of the three set is allowed. Recipients plus filters gives count 2 and
        // throws.
        if (count > 1) {
            throw new IllegalArgumentException("Parameters to, filters and suggestions are mutually exclusive");
        }
    }
}
