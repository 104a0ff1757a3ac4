/*
 * Rebuilds the cached widget data from a JSON array off the main thread. Entries are grouped by
 * target id into one thumbnail per target and the widget weights are refilled. The thumbnails are
 * posted to the main thread for SdkState and its listener, and the database table is replaced with
 * them. When the task is built with changed set, onPostExecute then notifies every widget listener
 * and refreshes the widgets. notifyListeners performs the same state update and listener call
 * directly on the calling thread.
 */
package o;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

import core.WidgetData;
import internal.WidgetDataDao;

import so.plotline.insights.PlotlineWidget;

public class ProfileSyncTask extends AsyncTask<Void, Void, Void> {
    public final JSONArray data;
    public boolean changed = false;

    /**
     * Provides a list of thumbnails
     */
    public interface ThumbnailListener {
        public void onThumbnailsReady(List<Thumbnail> thumbnails);
    }

    public ProfileSyncTask(JSONArray data) {
        this.data = data;
    }

    public ProfileSyncTask(JSONArray data, boolean changed) {
        this.data = data;
        this.changed = changed;
    }

    public static void notifyListeners(List thumbnails) {
        try {
            SdkState.getInstance().setThumbnails(thumbnails);

            if (SdkState.getInstance().getThumbnailListener() != null) {
                SdkState.getInstance().getThumbnailListener().onThumbnailsReady(thumbnails);
            }
        } catch (Exception e) {}
    }

    @Override
    public Void doInBackground(Void... params) {
        List thumbnails = new ArrayList();
        Map<String, JSONArray> arrayMap = new HashMap<>();
        try {
            // The weights are cleared first, so each target takes its weight from the first
            // qualifying entry of this array.
            SdkState.getInstance().getWidgetWeights().clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Grouping the entries by their key
        for (int i = 0; i < data.length(); i++) {
            try {
                WidgetData vc = new WidgetData(data.getJSONObject(i));

                // A forced target short-circuits the other checks; an exception from any element
                // is caught below and drops only that entry.
                if (vc.target != null && vc.target.forceShow ||
                        vc.settings.enabled ||
                        !vc.hidden
                        ) {

                    if (!arrayMap.containsKey(vc.targetId)) {
                        arrayMap.put(vc.targetId, new JSONArray());
                    }

                    // Only the first entry per target with a positive weight and a valid date sets
                    // the weight; for example, weights 0, 3 and 5 for one target, all with valid
                    // dates, leave 3.
                    if (vc.weight > 0 && !SdkState.getInstance().getWidgetWeights().containsKey(vc.targetId) &&
                            DateValidator.isValid(vc.date)) {
                        SdkState.getInstance().getWidgetWeights().put(vc.targetId, vc.weight);
                    }

                    arrayMap.get(vc.targetId).put(data.getJSONObject(i));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            Set<String> keys = arrayMap.keySet();
            for (String key : keys) {
                Thumbnail thumbnail = new Thumbnail();
                thumbnail.key = key;
                thumbnail.json = arrayMap.get(key).toString();
                thumbnail.timestamp = System.currentTimeMillis();
                thumbnails.add(thumbnail);
            }

            // SdkState and the listener are updated on the main looper while the database work
            // continues on this background thread.
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    SdkState.getInstance().setThumbnails(thumbnails);

                    if (SdkState.getInstance().getThumbnailListener() != null) {
                        SdkState.getInstance().getThumbnailListener().onThumbnailsReady(thumbnails);
                    }
                } catch (Exception e) {
                }

            });

            WidgetDataDao tDao = SdkCore.getInstance().getDatabase().getWidgetDataDao();
            Thumbnail[] tArray = new Thumbnail[thumbnails.size()];
            tArray = (Thumbnail[]) thumbnails.toArray(tArray);
            // deleteAll before insertAll replaces the whole table, so targets missing from this
            // array disappear from storage.
            tDao.deleteAll();
            thumbnails.size();
            DebugLog.log();
            tDao.insertAll(tArray);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        // Widget listeners are notified and the widgets refreshed only for tasks built with
        // changed true; the one-argument constructor leaves it false.
        if (changed) {
            Iterator<PlotlineWidget.Listener> i = SdkState.getInstance().getWidgetListeners().iterator();
            while (i.hasNext()) {
                i.next().onChanged();
            }
            SdkState.getInstance().refreshWidgets();
        }
    }
}
