/*
 * Validation rule that passes when the list is non-null and has at least minSize elements; with
 * minSize 2, a null or one-element list fails. On failure ValidationCallbacks.onInvalid runs
 * before false is returned.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class MinSizeListRule extends ValidationRule<List<? extends Object>> {
    private final List<Object> list;
    private int minSize;
    private String errorMsg;

    @SuppressWarnings("unchecked")
    public MinSizeListRule(List<? extends Object> list, int minSize, String errorMsg) {
        super(errorMsg);
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        this.list = (List<Object>) list;
        this.minSize = minSize;
        this.errorMsg = errorMsg;
    }

    @Override // o.ValidationRule
    public boolean validate() {
        List<Object> list = this.list;
        boolean invalid = list == null || list.size() < this.minSize;
        if (invalid) {
            ValidationCallbacks.onInvalid();
        }
        return !invalid;
    }
}
