/*
 * Formats one feature-flag JSON object for display as "key -> value" when it has a non-empty value
 * and as the bare key otherwise; e.g. {key:"a",value:"b"} gives "a -> b".
 */
package com.instabug.library.featuresflags;

import org.json.JSONException;
import org.json.JSONObject;

public final class HelperMethods {

    public static final HelperMethods INSTANCE = new HelperMethods();

    private HelperMethods() {
    }

    public static final String formatFeaturesFlagList(JSONObject ibgFeatureFlag) throws JSONException {
        if (ibgFeatureFlag.optString("value", null) != null && ibgFeatureFlag.optString("value", null).length() != 0) {
            return ibgFeatureFlag.get("key") + " -> " + ibgFeatureFlag.get("value");
        }
        return String.valueOf(ibgFeatureFlag.get("key"));
    }

}
