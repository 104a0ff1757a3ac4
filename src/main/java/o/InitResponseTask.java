package o;

import org.json.JSONObject;

import so.plotline.insights.Database.InitData;
import so.plotline.insights.Database.UserDatabase;

/**
 * Keeps a fetched init response as the cached config (the user database's one init_data row,
 * saved now, fresh for the response's "ttl" milliseconds) and hands it to the handler.
 */
public class InitResponseTask implements Runnable {
    private final String oldResponseBody;
    private final JSONObject newConfigData;
    private final ResponseHandler responseHandler;

    public InitResponseTask(String oldResponseBody, JSONObject newConfigData, ResponseHandler responseHandler) {
        this.oldResponseBody = oldResponseBody;
        this.newConfigData = newConfigData;
        this.responseHandler = responseHandler;
    }

    /** The stored init response, or null when there is none or the database isn't open. */
    public static CachedConfig getCachedConfig() {
        UserDatabase database = SdkState.getInstance().getUserDatabase();
        if (database == null) return null;
        InitData row = database.getInitDataDao().getInitData();
        return row == null ? null : new CachedConfig(row);
    }

    @Override
    public void run() {
        UserDatabase database = SdkState.getInstance().getUserDatabase();
        if (database != null) {
            InitData row = new InitData();
            row.initData = newConfigData.toString();
            row.lastInitTime = System.currentTimeMillis();
            row.ttl = newConfigData.optLong("ttl", 0L);
            database.getInitDataDao().deleteAll();
            database.getInitDataDao().insert(row);
        }
        if (responseHandler != null) {
            responseHandler.handleResponse(newConfigData);
        }
    }
}
