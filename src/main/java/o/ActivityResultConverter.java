/*
 * Turns an activity result code and the returned Intent's extras into a JSONObject with the keys
 * resultCode, resultCodeString and responseData. toJson names the code with resultCodeName and
 * flattens the extras with bundleToJson. Any JSONException is rethrown unchecked through
 * sneakyThrow.
 */
package o;

import android.content.Intent;
import android.os.Bundle;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityResultConverter {


    public static final ActivityResultConverter INSTANCE = new ActivityResultConverter();

    private ActivityResultConverter() {
    }

    public static JSONObject toJson(int resultCode, Intent intent) {
        String resultCodeString;
        Bundle bundle;
        JSONObject responseDataJson;
        JSONObject result;
        try {
            resultCodeString = resultCodeName(resultCode);
            // A null intent, or one without extras, gives a null bundle. bundleToJson turns that
            // into an empty object, so responseData is always an object.
            bundle = intent != null ? intent.getExtras() : null;
            responseDataJson = bundleToJson(bundle);
            result = new JSONObject();
            result.put("resultCode", resultCode);
            result.put("resultCodeString", resultCodeString);
            result.put("responseData", responseDataJson);
            return result;
        } catch (JSONException e) {
            // sneakyThrow never returns normally; the throw keyword only tells the compiler this
            // branch ends here.
            throw sneakyThrow(e);
        }
    }

    private static String resultCodeName(int resultCode) {

        // -1, 0 and 1 match Android's RESULT_OK, RESULT_CANCELED and RESULT_FIRST_USER. Any other
        // code becomes its decimal text, so 5 gives "5".
        switch (resultCode) {
            case -1:
                return "RESULT_OK";
            case 0:
                return "RESULT_CANCELED";
            case 1:
                return "RESULT_FIRST_USER";
            default:
                return String.valueOf(resultCode);
        }
    }

    public static JSONObject bundleToJson(Bundle bundle) {
        JSONObject responseDataJson;
        responseDataJson = new JSONObject();
        if (bundle != null) {
            Iterator<String> keys;
            keys = bundle.keySet().iterator();
            while (keys.hasNext()) {
                String key;
                key = keys.next();
                try {
                    // JSONObject.wrap turns a null value into JSONObject.NULL, so the key is kept.
                    // A value that put rejects, such as a NaN double, skips only that key.
                    responseDataJson.put(key, JSONObject.wrap(bundle.get(key)));
                } catch (JSONException e) {
                    // entries that cannot be stored are skipped
                }
            }

        }

        return responseDataJson;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
