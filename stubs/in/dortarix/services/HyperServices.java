// Stand-in for the card-vault (3DS) SDK's service object (HyperServices), which no registry serves.
// Without the SDK nothing is set up: it never becomes initialised, and an initiate is answered at
// once with a failed initiate_result event. It handles no back press or permission result, and
// terminate has nothing to release.
package in.dortarix.services;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import in.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter;
import org.json.JSONException;
import org.json.JSONObject;

public class HyperServices {
    private final Context context;

    public HyperServices(Context context) {
        this.context = context;
    }

    public boolean isInitialised() {
        return false;
    }

    public void initiate(JSONObject data, HyperPaymentsCallbackAdapter callback) {
        JSONObject event;
        try {
            event = new JSONObject()
                .put("event", "initiate_result")
                .put("requestId", data.optString("requestId"))
                .put("error", true)
                .put("errorMessage", "card vault SDK not present")
                .put("payload", new JSONObject().put("status", "failure"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        callback.onEvent(event, null);
    }

    public void process(FragmentActivity activity, JSONObject data) {
    }

    public boolean onBackPressed() {
        return false;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void terminate() {
    }
}
