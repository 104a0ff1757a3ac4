package o;

import so.plotline.insights.Database.InitData;

/**
 * The SDK's last init response as the user database's init_data row keeps it: the response text,
 * when it was saved and how long it stays fresh (milliseconds).
 */
public class CachedConfig {
    public final String responseBody;
    public final String content;
    public final Long savedAt;
    public final Long maxAge;

    public CachedConfig(InitData row) {
        this.responseBody = row.initData;
        this.content = row.initData;
        this.savedAt = row.lastInitTime;
        this.maxAge = row.ttl;
    }
}
