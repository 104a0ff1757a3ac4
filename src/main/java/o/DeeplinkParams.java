/*
 * Wraps a Validator's parameter map and reports validity and the two deeplink parameters from it.
 * Construction hands the validator's map to the base class, and both isValid and getParamList read
 * that map back.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DeeplinkParams extends ParamsBase {

    private Validator validator;

    public DeeplinkParams(Validator validator) {
        super(validator.getParams());
        this.validator = validator;
    }

    @Override
    public boolean isValid() {
        // The validator is asked first, and only when it passes does the base class check the
        // parameters.
        return validator.isValid() && super.checkParams();
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<Param<? extends Object>> getParamList() {
        // The list keeps a fixed order: the deeplink list at index 0, then the default rating
        // deeplink. If either key is missing, checkNotNull fails instead of adding a null entry.
        Param[] params = new Param[2];
        Object deeplinkList = getParams().get("PT_DEEPLINK_LIST");
        Intrinsics.checkNotNull(deeplinkList);
        params[0] = (Param) deeplinkList;
        Object ratingDefaultDeeplink = getParams().get("PT_RATING_DEFAULT_DL");
        Intrinsics.checkNotNull(ratingDefaultDeeplink);
        params[1] = (Param) ratingDefaultDeeplink;
        return ParamUtils.listOf(params);
    }

}
