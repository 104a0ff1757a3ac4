/*
 * Validator over a JSONArray that passes when the array is present, and reports an error and fails
 * when it is null.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONArray;

public final class StyleKey extends Validator<JSONArray> {
    private final JSONArray array;
    private String errorMsg;

    public StyleKey(JSONArray array, int i, String errorMsg) {
        super(errorMsg);
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        this.array = array;
        this.errorMsg = errorMsg;
    }

    @Override // o.Validator
    public boolean isValid() {
        boolean z;
        if (this.array == null) {
            z = true;
        } else {
            z = false;
        }
        // A null array triggers ValidationErrors.report() and makes isValid return false; any
        // non-null array, even an empty one, returns true.
        if (z) {
            ValidationErrors.report();
        }
        return !z;
    }
}
