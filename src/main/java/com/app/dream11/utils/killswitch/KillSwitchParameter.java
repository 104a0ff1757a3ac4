package com.app.dream11.utils.killswitch;

/**
 * One parameter object of a kill switch action, read by Gson from the remote config's JSON
 * (fields "key", "path", "operation", "jsonPath"); a missing field stays null.
 */
public class KillSwitchParameter {
    private String key;
    private String path;
    private KillSwitchOperation operation;
    private String jsonPath;

    public String getKey() {
        return key;
    }

    public String getPath() {
        return path;
    }

    public KillSwitchOperation getOperation() {
        return operation;
    }

    public String getJsonPath() {
        return jsonPath;
    }
}
