/*
 * Callback for updated profile JSON and a profile initialization status string.
 */
package o;

import org.json.JSONObject;

@Deprecated
public interface ProfileCallback {
    void profileDataUpdated(JSONObject profile);

    void profileDidInitialize(String status);
}
