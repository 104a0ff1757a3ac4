package o;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.app.dream11.model.DataHolderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shared.CoreComponentFactory;
import shared.Device;
import shared.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class FlagServiceTest {

    private PreferenceStore storeOfStartedApp() {
        DataHolderFactory.init(RuntimeEnvironment.getApplication());
        Device device = CoreComponentFactory.getFactory().create().device();
        assertSame(DataHolderFactory.getInstance().getProvider().getDevice(), device);
        return device.getPreferences().get();
    }

    @Test
    public void experimentsAreReadFromTheStoredFetchOnLoad() {
        PreferenceStore store = storeOfStartedApp();
        store.putString("drs_experiments", "{\"should_detect_rooted_device_exp\":{\"isRootedDeviceEnabled\":true}}");
        store.putBoolean("is_instabug_bug_reporting_enabled", true);
        FlagService flags = new FlagService(store);

        assertFalse(flags.getExperimentValue("should_detect_rooted_device_exp", "isRootedDeviceEnabled", false));
        flags.load();
        assertTrue(flags.getExperimentValue("should_detect_rooted_device_exp", "isRootedDeviceEnabled", false));
        assertTrue(flags.getExperimentValue("unknown_exp", "value", true));
        assertTrue(flags.isFeatureEnabled("is_instabug_bug_reporting_enabled"));
        assertFalse(flags.isFeatureEnabled("never_stored"));
    }

    @Test
    public void storedExperimentsThatAreNotJsonGiveDefaults() {
        PreferenceStore store = storeOfStartedApp();
        store.putString("drs_experiments", "not json");
        FlagService flags = new FlagService(store);
        flags.load();
        assertTrue(flags.getExperimentValue("should_detect_rooted_device_exp", "isRootedDeviceEnabled", true));
    }

    @Test
    public void eachColdLaunchStartsANewSession() {
        SessionService sessions = new SessionService();
        String first = sessions.getSession();
        assertSame(first, sessions.getSession());
        new LaunchHandler(sessions).onAppLaunch();
        assertNotEquals(first, sessions.getSession());
    }
}
