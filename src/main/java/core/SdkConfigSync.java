/*
 * Decides whether the SDK config needs refreshing, and either records that no refresh was needed
 * or starts a sync. syncSdkConfig compares the current time with the valid-till time stored in
 * IntentSdkConfig's preferences. While that time has not passed, it logs and commits a tracking
 * event holding the current time, expiry time and last update time. Otherwise it hands the
 * ConfigSyncer a repository, an observer and a ConfigSyncCallback built from the factory and the
 * config.
 */
package core;

import com.phonepe.intent.sdk.api.PhonePe;
import com.phonepe.intent.sdk.api.PhonePeInitException;

import java.util.Date;
import java.util.Map;
import java.util.Set;

import app.FactoryInitializable;
import factory.ObjectFactory;

import kotlin.Pair;

import data.ConfigRepository;
import data.EventBuilder;

import observer.ConfigObserver;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class SdkConfigSync {

    public static final void syncSdkConfig() throws PhonePeInitException {
        ObjectFactory objectFactory = PhonePe.getObjectFactory();
        FactoryInitializable obj = objectFactory.get(IntentSdkConfig.class);
        IntentSdkConfig intentSDKConfig = (IntentSdkConfig) obj;
        // The stored config is still valid: only report that no sync was needed.
        if (System.currentTimeMillis() <= intentSDKConfig.storage.getPreferences().getLong("sdk_config_valid_till_ms", 0L)) {
            Logger.log("PhonePe", "SDK Config refresh not required");
            Pair[] pairArr = new Pair[3];
            pairArr[0] = TuplesKt.to("currentTime", new Date(System.currentTimeMillis()));
            Long sdkConfigValidTillMilliSec = intentSDKConfig.storage.getPreferences().getLong("sdk_config_valid_till_ms", 0L);
            pairArr[1] = TuplesKt.to("expiresAt", new Date(sdkConfigValidTillMilliSec.longValue()));
            // The last update time is the expiry minus the validity span: valid till 10,000 ms
            // with a span of 3,000 ms gives 7,000 ms.
            Long lastUpdateTimeOfSDKConfig = intentSDKConfig.storage.getPreferences().getLong("sdk_config_valid_till_ms", 0L)
                    - intentSDKConfig.storage.getPreferences().getLong("sdk_config_valid_for_ms", 0L);
            pairArr[2] = TuplesKt.to("lastUpdateTime", new Date(lastUpdateTimeOfSDKConfig.longValue()));
            Map mapOf = MapsKt.toMap(pairArr);
            String str = "SDK_SYNC_CONFIG_NOT_REQUIRED";
            Tracker tracker = PhonePe.getObjectFactory().get(Tracker.class);
            EventBuilder start = tracker.start(str);
            if (mapOf != null) {
                for (Map.Entry entry : (Set<Map.Entry>) mapOf.entrySet()) {
                    start.put((String) entry.getKey(), entry.getValue());
                }
            }
            tracker.commit(start);
            return;
        }
        // Reached when the valid-till entry is missing, which reads as 0, or its time has already
        // passed.
        Logger.log("checkAvailability", "Starting syncSDKConfig call");
        ConfigSyncer configSyncer = objectFactory.get(ConfigSyncer.class);
        ConfigRepository configRepository = null;
        // A failed lookup of the repository or the observer is ignored, so sync can receive null
        // for either one.
        try {
            configRepository = PhonePe.getObjectFactory().get(ConfigRepository.class);
        } catch (PhonePeInitException unused) {
        }
        ConfigObserver configObserver = null;
        try {
            configObserver = PhonePe.getObjectFactory().get(ConfigObserver.class);
        } catch (PhonePeInitException unused2) {
        }
        configSyncer.sync(configRepository, configObserver, new ConfigSyncCallback(objectFactory, intentSDKConfig));
    }
}
