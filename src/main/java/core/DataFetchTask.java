package core;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Reads an experience's data sources: each is an address answering a JSON object, whose values
 * (as text) fill the experience's texts. A source that can't be read adds nothing. The values go
 * to the callback on the main thread.
 */
public class DataFetchTask implements Runnable {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    public final List<String> dataSources;
    public final Callback callback;

    public interface Callback {
        void onResult(Map<String, String> values);
    }

    public DataFetchTask(List<String> dataSources, Callback callback) {
        this.dataSources = dataSources;
        this.callback = callback;
    }

    public static void execute(DataFetchTask task) {
        TaskExecutor.execute(task);
    }

    @Override
    public void run() {
        Map<String, String> values = new HashMap<>();
        for (String source : dataSources) {
            try (Response response = CLIENT.newCall(new Request.Builder().url(source).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) continue;
                JSONObject object = new JSONObject(response.body().string());
                Iterator<String> keys = object.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    values.put(key, object.optString(key));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(values));
    }
}
