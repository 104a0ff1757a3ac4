package o;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Reads a flow's data sources off the main thread: each is an address answering a JSON object,
 * whose values (as text) are the entries; the request headers go with each request (none when
 * null). A source that can't be read adds nothing. The listener gets the entries on the main thread.
 */
public class MetadataTask extends AsyncTask<Void, Void, List<MetadataEntry>> {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final List<String> urls;
    private final Map<String, String> headers;
    private final Listener listener;

    public interface Listener {
        void onResult(List<MetadataEntry> entries);
    }

    public MetadataTask(List<String> urls, Map<String, String> headers, Listener listener) {
        this.urls = new ArrayList<>(urls);
        this.headers = headers;
        this.listener = listener;
    }

    @Override
    public List<MetadataEntry> doInBackground(Void... voids) {
        List<MetadataEntry> entries = new ArrayList<>();
        for (String url : urls) {
            Request.Builder request;
            try {
                request = new Request.Builder().url(url);
                if (headers != null) {
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        request.header(header.getKey(), header.getValue());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }
            try (Response response = CLIENT.newCall(request.build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    continue;
                }
                JSONObject object = new JSONObject(response.body().string());
                Iterator<String> keys = object.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    entries.add(new MetadataEntry(key, object.optString(key)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return entries;
    }

    @Override
    public void onPostExecute(List<MetadataEntry> entries) {
        listener.onResult(entries);
    }
}
