// Stand-in for the card-vault (3DS) SDK's event callback base, which no registry serves.
package in.dortarix.hypersdk.ui;

import in.dortarix.hypersdk.data.DortarixResponseHandler;
import org.json.JSONObject;

public abstract class HyperPaymentsCallbackAdapter {
    public abstract void onEvent(JSONObject eventData, DortarixResponseHandler responseHandler);
}
