// Stand-in for the push-templates SDK's template validator (CleverTap's push templates are not
// served by any registry): the parameters it read and whether they pass.
package o;

import java.util.Map;

public interface Validator {
    Map<String, Object> getParams();

    boolean isValid();
}
