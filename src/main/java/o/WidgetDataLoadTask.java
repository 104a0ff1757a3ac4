/*
 * Loads the cached widget entries stored for one key on a background thread and hands the first
 * usable one to a listener on the main thread. The constructor initialises SdkCore with the
 * context so that doInBackground, through findValid, can read the stored row from its database.
 * findValid parses the row's JSON array and walks it in order, dropping entries that are expired,
 * fail the date check, or keep no valid view states. The static seenKeys set is shared by every
 * task in the process.
 */
package o;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;

import core.WidgetData;

public class WidgetDataLoadTask extends AsyncTask {
    /**
     * Holds ids of entries skipped as neither enabled nor hidden, so DebugLog.log(id) runs once
     * per id for the life of the process rather than once per task.
     */
    public static final HashSet<String> seenKeys = new HashSet<>();
    public final String key;
    public final Listener listener;
    
    public interface Listener {
        void onResult(WidgetData result);
    }
    
    public WidgetDataLoadTask(Context context, String key, Listener listener) {
        this.key = key;
        this.listener = listener;
        SdkCore.getInstance().init(context);
    }
    
    /**
     * Returns null when no row is stored for the key, when no entry qualifies, or when anything
     * throws, such as a JSON parse error.
     */
    public WidgetData findValid() {
        WidgetData result = null;
        
        try {
            Thumbnail data = SdkCore.getInstance().getDatabase().getWidgetDataDao().get(this.key);
            if (data == null) {
                return null;
            }
            
            JSONArray arr = new JSONArray(data.json);
            for (int i = 0; i < arr.length(); ++i) {
                WidgetData g = new WidgetData(arr.getJSONObject(i));
                // Entries failing this test are skipped without DebugLog.log being called.
                if (g.target != null && g.target.forceShow ||
                        g.settings.enabled ||
                        !g.hidden) {
                    // Age is measured from data.timestamp. An entry whose age exactly equals ttl
                    // is still kept, because the comparison is strict.
                    if (System.currentTimeMillis() - data.timestamp > g.ttl.longValue()) {
                        DebugLog.log();
                        continue;
                    } else {
                        DebugLog.log();
                    }
                    // An entry whose date fails DateValidator is skipped with no further logging.
                    if (DateValidator.isValid(g.date)) {
                        // An enabled entry is returned as soon as it keeps at least one view
                        // state; hidden and plain entries are handled in the branches below.
                        if (g.settings.enabled) {
                            // The entry's list is filtered in place down to the items accepted by
                            // DateValidator. An entry left with no items is skipped rather than
                            // returned.
                            List<ViewState> results = new ArrayList<ViewState>();
                            for (ViewState v : g.settings.viewStates) {
                                if (DateValidator.isValid(v.date)) {
                                    results.add(v);
                                }
                            }
                            g.settings.viewStates.clear();
                            g.settings.viewStates.addAll(results);
                            if (g.settings.viewStates.size() == 0) {
                                continue;
                            }
                            result = g;
                            break;
                        } else if (g.hidden) {
                            result = g;
                            break;
                        } else {
                            // Entries that are neither enabled nor hidden are never returned.
                            if (!seenKeys.contains(g.id)) {
                                DebugLog.log(g.id);
                                seenKeys.add(g.id);
                            }
                            continue;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        
        return result;
    }
    
    @Override
    public Object doInBackground(Object[] params) {
        // Runs on AsyncTask's worker thread, so the database read stays off the main thread.
        return findValid();
    }
    
    @Override
    public void onPostExecute(Object obj) {
        // A null result is passed through when findValid found nothing.
        deliver((WidgetData) obj);
    }
    
    public void deliver(WidgetData result) {
        // The base class handler runs before the listener, and with a null listener the result is
        // dropped.
        super.onPostExecute(result);
        if (listener != null) {
            listener.onResult(result);
        }
    }
}
