// Stand-in for the PhonePe intent SDK's config syncer (not served by any registry): there is no
// PhonePe server here, so every sync fails at once and the callback is told so.
package core;

import data.ConfigRepository;
import observer.ConfigObserver;

public class ConfigSyncer {
    public void sync(ConfigRepository repository, ConfigObserver observer, ConfigSyncCallback callback) {
        callback.onFailed("no PhonePe server");
    }
}
