/*
 * Converts Open Graph share actions and their nested values into org.json structures. actionToJson
 * and objectToJson copy each key through toJsonValue. toJsonValue passes strings, booleans and the
 * listed number boxes through unchanged, maps null to JSONObject.NULL, hands photos to the
 * caller's PhotoConverter, and recurses into nested objects and lists. Values that cannot be
 * converted become null rather than raising an error.
 */
package o;

import com.facebook.share.model.ShareOpenGraphAction;
import com.facebook.share.model.ShareOpenGraphObject;
import com.facebook.share.model.SharePhoto;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OpenGraphJsonUtility {
    /**
     * A single instance built in the static block. Every method is static, so this instance
     * carries no state.
     */
    public static final OpenGraphJsonUtility INSTANCE;

    /**
     * Supplied by the caller to turn a photo into JSON. toJsonValue returns null when the
     * converter is absent or throws.
     */
    public interface PhotoConverter {
        JSONObject convert(SharePhoto sharePhoto);
    }

    private OpenGraphJsonUtility() {
    }

    static {
        OpenGraphJsonUtility constrainedwidth = new OpenGraphJsonUtility();
        INSTANCE = constrainedwidth;
    }

    /**
     * Returns null for a null action. Because JSONObject.put with a null value removes the key,
     * keys whose values convert to null are left out. For example, an action with "title" set to
     * "Hi" and a photo under "image", but no converter, yields {"title":"Hi"}.
     */
    public static final JSONObject actionToJson(ShareOpenGraphAction shareOpenGraphAction, PhotoConverter photoConverter) throws JSONException {
        if (shareOpenGraphAction == null) {
            return null;
        }
        JSONObject jSONObject = new JSONObject();
        for (String str : shareOpenGraphAction.keySet()) {
            jSONObject.put(str, toJsonValue(shareOpenGraphAction.get(str), photoConverter));
        }
        return jSONObject;
    }

    private static JSONObject objectToJson(ShareOpenGraphObject shareOpenGraphObject, PhotoConverter photoConverter) throws JSONException {
        JSONObject object = new JSONObject();
        for (String str : shareOpenGraphObject.keySet()) {
            object.put(str, toJsonValue(shareOpenGraphObject.get(str), photoConverter));
        }
        return object;
    }

    private static JSONArray listToJson(List<?> list, PhotoConverter photoConverter) throws JSONException {
        JSONArray jSONArray = new JSONArray();
        for (Object jsonValue : list) {
            jSONArray.put(toJsonValue(jsonValue, photoConverter));
        }
        return jSONArray;
    }

    /**
     * Only String, Boolean, Double, Float, Integer and Long are returned as given. Other number
     * types, such as Short, fall through to the final null.
     */
    public static final Object toJsonValue(Object obj, PhotoConverter photoConverter) throws JSONException {
        if (obj == null) {
            return JSONObject.NULL;
        }
        if (!(obj instanceof String) && !(obj instanceof Boolean)) {
            if (!(obj instanceof Double)) {
                if (!(obj instanceof Float)) {
                    if (!(obj instanceof Integer)) {
                        if (!(obj instanceof Long)) {
                            if (obj instanceof SharePhoto) {
                                if (photoConverter == null) {
                                    return null;
                                }
                                try {
                                    return photoConverter.convert((SharePhoto) obj);
                                } catch (Exception e) {
                                    return null;
                                }
                            } else if (obj instanceof ShareOpenGraphObject) {
                                // A failure anywhere inside a nested object or list is swallowed
                                // here, so that whole nested value becomes null instead of
                                // throwing.
                                try {
                                    return objectToJson((ShareOpenGraphObject) obj, photoConverter);
                                } catch (Exception e) {
                                    return null;
                                }
                            } else if (!(obj instanceof List)) {
                                return null;
                            } else {
                                try {
                                    return listToJson((List) obj, photoConverter);
                                } catch (Exception e) {
                                    return null;
                                }
                            }
                        }
                    }
                }
            }
        }
        return obj;
    }
}
