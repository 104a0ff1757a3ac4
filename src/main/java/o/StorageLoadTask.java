/*
 * Background loader that reads widget data for a list of campaign ids and stored event JSON for a
 * set of filter keys from the SDK's UserDatabase. doInBackground runs loadData off the main
 * thread, filling the campaigns and storage fields. onPostExecute then passes both to the callback
 * on the main thread. Each database step catches its own exceptions, so a failure leaves its field
 * empty or partly filled instead of stopping delivery.
 */
package o;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import so.plotline.insights.Database.UserDatabase;

public class StorageLoadTask extends AsyncTask {
    public Callback callback;
    public List<String> campaignIds;
    /**
     * Starts as an empty list so the callback gets an empty list, not null, when there are no
     * campaign ids or the query throws.
     */
    public List<Thumbnail> campaigns = new ArrayList();
    public HashMap<String, Set<String>> filters;
    /**
     * Maps each stored event key to the string values parsed from that event's JSON object.
     */
    public HashMap<String, HashMap<String, String>> storage = new HashMap();

    public interface Callback {
        void onLoaded(List<Thumbnail> list, HashMap<String, HashMap<String, String>> hashMap);
    }

    public StorageLoadTask(List<String> campaignIds, HashMap<String, Set<String>> filters, Callback callback) {
        this.campaignIds = campaignIds;
        this.filters = filters;
        this.callback = callback;
    }

    @Override
    public Object doInBackground(Object[] objects) {
        return loadData();
    }

    @Override
    public void onPostExecute(Object result) {
        deliverResult((Void) result);
    }

    public Void loadData() {
        UserDatabase userDatabase = SdkState.getInstance().getUserDatabase();
        // A null or empty id list skips the query, leaving campaigns empty.
        if (!(this.campaignIds == null || this.campaignIds.size() <= 0)) {
            try {
                this.campaigns = userDatabase.getWidgetDataDao().getAll(this.campaignIds);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (this.filters != null) {
            try {
                // Only the keys of filters are sent to the query; the value sets are not read in
                // this method.
                for (StoredEvent filterPacket : userDatabase.getStoredEventDao().getStoredEvents(new ArrayList(this.filters.keySet()))) {
                    // A fresh map is put for each event before parsing, so a key seen twice keeps
                    // only the later event's values.
                    this.storage.put(filterPacket.key, new HashMap());
                    JSONObject jsonObject = new JSONObject(filterPacket.json);
                    Iterator<String> it = jsonObject.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        // The try wraps the whole loop. So if one event's JSON fails to parse,
                        // events handled before it stay in storage, the failing key keeps whatever
                        // values were read, and later events are skipped.
                        this.storage.get(filterPacket.key).put(key, jsonObject.getString(key));
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return null;
    }

    public void deliverResult(Void data) {
        super.onPostExecute(data);
        this.campaigns.size();
        DebugLog.log();
        this.storage.size();
        DebugLog.log();
        // The callback is optional; with none set, the loaded data is simply dropped.
        if (this.callback != null) {
            this.callback.onLoaded(this.campaigns, this.storage);
        }
    }
}
