package o;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;

public class savePngAttributes extends AsyncTask {
    /**
     * The set is static and shared by every task in the process. Each key is therefore passed to
     * getSharedElementTargetNames at most once per process lifetime.
     */
    public static final HashSet<String> seenKeys = new HashSet<>();
    public final String key;
    public final Listener listener;
    
    public interface Listener {
        void onResult(getArguments result);
    }
    
    public savePngAttributes(Context context, String key, Listener listener) {
        this.key = key;
        this.listener = listener;
        isAdded.valueOf().CampaignStorageManager$storage$2(context);
    }
    
    /**
     * Returns the first stored entry for key that passes every check. Returns null when nothing is
     * stored, when no entry passes, or when any exception is thrown, including JSON parse errors.
     */
    public getArguments findValid() {
        getArguments result = null;
        
        try {
            isThumbnail data = isAdded.valueOf().mapFromOnnxTensorType().ah$a().valueOf(this.key);
            if (data == null) {
                return null;
            }
            
            JSONArray arr = new JSONArray(data.CampaignStorageManager$storage$2);
            for (int i = 0; i < arr.length(); ++i) {
                getArguments g = new getArguments(arr.getJSONObject(i));
                // Entries failing this test are skipped without generateOps being called.
                if (g.widgetStep != null && g.widgetStep.BuildConfig ||
                        g.BuildConfig.$values ||
                        !g.MapInfo) {
                    // Age is measured from data.invoke. An entry whose age exactly equals getInfo
                    // is still kept, because the comparison is strict.
                    if (System.currentTimeMillis() - data.invoke.longValue() > g.getInfo.longValue()) {
                        generateOps.invoke();
                        continue;
                    } else {
                        generateOps.invoke();
                    }
                    if (parseDateTime.invoke(g.Instrument)) {
                        if (g.BuildConfig.$values) {
                            // The entry's list is filtered in place down to the items accepted by
                            // parseDateTime. An entry left with no items is skipped rather than
                            // returned.
                            List<restoreViewState> results = new ArrayList<restoreViewState>();
                            for (restoreViewState v : g.BuildConfig.Instrument) {
                                if (parseDateTime.invoke(v.invoke)) {
                                    results.add(v);
                                }
                            }
                            g.BuildConfig.Instrument.clear();
                            g.BuildConfig.Instrument.addAll(results);
                            if (g.BuildConfig.Instrument.size() == 0) {
                                continue;
                            }
                            result = g;
                            break;
                        } else if (g.MapInfo) {
                            result = g;
                            break;
                        } else {
                            // Entries reaching this branch are never returned; only their key is
                            // recorded.
                            if (!seenKeys.contains(g.CampaignStorageManager$storage$2)) {
                                getSharedElementTargetNames.CampaignStorageManager$storage$2(g.CampaignStorageManager$storage$2);
                                seenKeys.add(g.CampaignStorageManager$storage$2);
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
        return findValid();
    }
    
    @Override
    public void onPostExecute(Object obj) {
        deliver((getArguments) obj);
    }
    
    public void deliver(getArguments result) {
        super.onPostExecute(result);
        if (listener != null) {
            listener.onResult(result);
        }
    }
}
