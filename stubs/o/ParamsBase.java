// Stand-in for the push-templates SDK's template parameter set (CleverTap's push templates are not
// served by any registry): a template's parameters by key, valid when each is present.
package o;

import java.util.List;
import java.util.Map;

public abstract class ParamsBase {
    private final Map<String, Object> params;

    protected ParamsBase(Map<String, Object> params) {
        this.params = params;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    /** True when every parameter the template lists is present. */
    protected boolean checkParams() {
        for (Param<? extends Object> param : getParamList()) {
            if (param == null) {
                return false;
            }
        }
        return true;
    }

    public abstract boolean isValid();

    public abstract List<Param<? extends Object>> getParamList();
}
