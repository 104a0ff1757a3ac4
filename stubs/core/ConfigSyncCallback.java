// Stand-in for the PhonePe intent SDK's config sync callback (not served by any registry): told
// how a config sync ended; there is no PhonePe server here, so only a failed sync, tracked as an
// event.
package core;

import factory.ObjectFactory;

public class ConfigSyncCallback {
    private final ObjectFactory objectFactory;
    private final IntentSdkConfig config;

    public ConfigSyncCallback(ObjectFactory objectFactory, IntentSdkConfig config) {
        this.objectFactory = objectFactory;
        this.config = config;
    }

    public void onFailed(String reason) {
        try {
            Tracker tracker = objectFactory.get(Tracker.class);
            tracker.commit(tracker.start("SDK_SYNC_CONFIG_FAILED").put("reason", reason));
        } catch (com.phonepe.intent.sdk.api.PhonePeInitException e) {
            Logger.log("PhonePe", "SDK config sync failed: " + reason);
        }
    }
}
