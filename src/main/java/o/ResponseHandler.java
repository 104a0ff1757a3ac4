package o;

import org.json.JSONObject;

/**
 * Receives the JSON body of a successful call to the in-app survey service.
 */
public interface ResponseHandler {
    void handleResponse(JSONObject response);
}
