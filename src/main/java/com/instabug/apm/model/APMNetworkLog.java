package com.instabug.apm.model;

/**
 * A captured network request as APM keeps it: its URL, which sanitizers and the app's network log
 * listener may change, and the response code.
 */
public interface APMNetworkLog {
    String getUrl();

    void setUrl(String url);

    int getResponseCode();

    /**
     * Marks the log as changed by the app's listener.
     */
    void setModified(boolean modified);
}
