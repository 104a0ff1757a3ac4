/*
 * Writes the stored validity times straight into IntentSdkConfig's preferences. After each
 * SdkConfigSync.syncSdkConfig call it reads the last event the Tracker committed. PhonePe.init
 * must run first so the object factory can return the config and tracker, and sync reads the same
 * preferences the test writes.
 */
package core;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.phonepe.intent.sdk.api.PhonePe;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import data.EventBuilder;

/**
 * Within the stored validity window no sync runs and the reason is tracked with the window's
 * times; after it the config is synced (and, with no PhonePe server here, the failure tracked).
 */
@RunWith(RobolectricTestRunner.class)
public class SdkConfigSyncTest {

    @Test
    public void syncRunsOnlyAfterTheValidityWindow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PhonePe.init(app);
        IntentSdkConfig config = PhonePe.getObjectFactory().get(IntentSdkConfig.class);
        // The window ends a minute from now and lasts 30 s.
        long validTill = System.currentTimeMillis() + 60_000L;
        // commit() writes synchronously, so the values are stored before syncSdkConfig reads them.
        config.storage.getPreferences().edit()
                .putLong("sdk_config_valid_till_ms", validTill)
                .putLong("sdk_config_valid_for_ms", 30_000L)
                .commit();

        SdkConfigSync.syncSdkConfig();
        List<EventBuilder> events = PhonePe.getObjectFactory().get(Tracker.class).getCommitted();
        EventBuilder notRequired = events.get(events.size() - 1);
        assertEquals("SDK_SYNC_CONFIG_NOT_REQUIRED", notRequired.getName());
        // lastUpdateTime is the end of the window minus its length. With validTill at now + 60000
        // ms and a length of 30000 ms, that is the Date for now + 30000 ms.
        assertEquals(new Date(validTill - 30_000L), notRequired.getAttributes().get("lastUpdateTime"));

        // An end time of 1 ms after the epoch has long passed, so this sync goes ahead and fails.
        config.storage.getPreferences().edit().putLong("sdk_config_valid_till_ms", 1L).commit();
        SdkConfigSync.syncSdkConfig();
        events = PhonePe.getObjectFactory().get(Tracker.class).getCommitted();
        assertEquals("SDK_SYNC_CONFIG_FAILED", events.get(events.size() - 1).getName());
    }
}
