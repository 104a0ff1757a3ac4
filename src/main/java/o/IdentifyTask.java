/*
 * Handles a user attribute payload off the main thread. It queues the payload when the SDK is not
 * yet initialized and fills an empty payload with device and user defaults. It then reports keys
 * the SDK does not know, stores every attribute in the local table, and logs an identify event
 * filtered by the configured rule. Before the task runs, the constructor trims the payload with
 * ViewUtils.filterLongValues and saves the given payload through LocalAttributes.
 */
package o;

import android.os.AsyncTask;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IdentifyTask extends AsyncTask<Void,Void,Void> {
    public final JSONObject payload;

    public IdentifyTask(JSONObject payload) {
        this.payload = ViewUtils.filterLongValues(payload);

        LocalAttributes.save(payload);
    }

    @Override
    public Void doInBackground(Void... params) {
        SdkCore phc = SdkCore.getInstance();
        // Before initialization the payload goes to queueIdentify and the rest of this run is
        // skipped.
        if(!phc.isInitialized()) {
            phc.queueIdentify(payload);
            return null;
        }

        // Only an empty payload receives the default device and user fields; a non-empty one is
        // kept as given.
        if(payload != null && payload.length()==0) {
            // Adding default fields
            try {
                payload.put("os", phc.getDeviceInfo().getOs());
                payload.put("deviceModel", phc.getDeviceInfo().getDeviceModel());
                payload.put("deviceManufacturer", phc.getDeviceInfo().getDeviceManufacturer());
                payload.put("appVersionCode", phc.getDeviceInfo().getAppVersionCode());
                payload.put("appVersion", phc.getDeviceInfo().getAppVersion());
                payload.put("androidVersion", phc.getDeviceInfo().getAndroidVersion());
                payload.put("sdkVersion", phc.getDeviceInfo().getSdkVersion());
                payload.put("locale", phc.getLocale());
                payload.put("userId", phc.getUser().getUserId());
            } catch(JSONException e) {
                e.printStackTrace();
            }
        }

        // Adding unknown keys to the unknown list
        JSONArray unknownKeys = new JSONArray();
        Iterator<String> i = payload.keys();
        while(i.hasNext()) {
            String key = i.next();
            if(!phc.getKnownAttributeKeys().contains(key))
                unknownKeys.put(key);
        }
        // Unknown keys are sent only when reporting is enabled and at least one was found.
        if(phc.shouldReportUnknownKeys() && unknownKeys.length() > 0)
            PlotlineApi.sendAttributes(unknownKeys);

        // Without a database, nothing is stored and no identify event is logged.
        if(phc.getDatabase() == null) return null;
        try {
            internal.AttributeDao matrix = phc.getDatabase().getAttributeDao();

            // Storing the attributes locally
            i = payload.keys();
            while(i.hasNext()) {
                String key = i.next();
                UserAttribute attr = matrix.findByKey(key);
                try {
                    // A key is inserted the first time it is seen and updated afterwards;
                    // getString stores non-string values in their string form.
                    if(attr == null) {
                        attr = new UserAttribute();
                        attr.key = key;
                        attr.value = payload.getString(key);
                        matrix.insert(attr);
                    } else {
                        matrix.update(key, payload.getString(key));
                    }
                } catch(JSONException e) {
                    e.printStackTrace();
                }
            }
            // Filtering payload before sending to server
            String filterCaseIdentify = SdkCore.getInstance().getIdentifyFilter();

            // ALL logs the whole payload. SELECTED logs only allowed keys and skips the event when
            // the allowed list is empty or nothing matches. Any other value logs no event.
            if(filterCaseIdentify.equals("ALL")) {
                DebugLog.log();
                EventQueue.logEvent(new EventModel("$identify", payload));

            } else if(filterCaseIdentify.equals("SELECTED") &&
                    !SdkCore.getInstance().getIdentifyAllowedKeys().isEmpty()) {

                // For example, a payload with keys a and b and an allowed list holding only b logs
                // an event containing just b.
                JSONObject finalPayload = new JSONObject();
                i = payload.keys();
                while(i.hasNext()) {
                    String key = i.next();
                    if(SdkCore.getInstance().getIdentifyAllowedKeys().contains(key))
                        finalPayload.put(key, payload.getString(key));
                }
                if(finalPayload.length() > 0)
                    EventQueue.logEvent(new EventModel("$identify", finalPayload));
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
