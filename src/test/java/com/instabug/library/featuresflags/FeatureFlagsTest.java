/*
 * Each test starts the SDK, resets the feature-flags service locator and clears the stored flags,
 * so it begins with a fresh manager and an empty store. Server configuration reaches the flags
 * handler wrapped under a feature_flags key. Results are read back with
 * getFeatureFlagsByRatio(1f).
 */
package com.instabug.library.featuresflags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.instabug.library.Instabug;
import com.instabug.library.featuresflags.di.FeaturesFlagServiceLocator;
import com.instabug.library.featuresflags.managers.FeatureFlagsManager;
import com.instabug.library.featuresflags.model.IBGFeatureFlag;
import com.instabug.library.invocation.InstabugInvocationEvent;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Flags are kept in the SDK database with trimmed keys and values, one row a key, within the
 * store limit the server sends; mode 0 from the server clears them and turns the store off.
 */
@RunWith(RobolectricTestRunner.class)
public class FeatureFlagsTest {
    private FeatureFlagsManager manager;

    @Before
    public void startSdk() {
        Instabug.start(RuntimeEnvironment.getApplication(), "token", new InstabugInvocationEvent[0], null);
        // Resetting before taking the manager gives this test its own instance instead of one
        // built by an earlier test.
        FeaturesFlagServiceLocator.INSTANCE.reset();
        manager = FeaturesFlagServiceLocator.getFeatureFlagsManager();
        manager.clearFeatureFlags();
    }

    /**
     * Splices the given text unescaped as the value of "feature_flags", so the argument must
     * itself be valid JSON.
     */
    private static void serverSends(String featureFlags) throws Exception {
        FeaturesFlagServiceLocator.getFeaturesFlagsConfigsHandler()
                .handle(new JSONObject("{\"feature_flags\": " + featureFlags + "}"));
    }

    @Test
    public void flagsAreTrimmedAndAKeyAddedAgainTakesTheNewValue() {
        manager.addFeatureFlags(new IBGFeatureFlag(" dark_mode ", " on "), new IBGFeatureFlag("beta", null));
        // Traced: " dark_mode " trims to dark_mode and is then set to "off". A key of "  " trims
        // to empty and is not kept. beta keeps its null value.
        manager.addFeatureFlags(new IBGFeatureFlag("dark_mode", "off"), new IBGFeatureFlag("  ", "x"));

        List<IBGFeatureFlag> flags = manager.getFeatureFlagsByRatio(1f);

        assertEquals(List.of(new IBGFeatureFlag("beta", null), new IBGFeatureFlag("dark_mode", "off")), flags);
    }

    @Test
    public void theStoreKeepsTheNewestFlagsWithinTheServerLimit() throws Exception {
        // With a limit of 2, a and b are stored and c arrives. Then " b " trims to b and is
        // removed, leaving only c, so a was pushed out when c came in.
        serverSends("{\"mode\": 1, \"limit\": 2}");
        manager.addFeatureFlags(new IBGFeatureFlag("a", null), new IBGFeatureFlag("b", null));
        manager.addFeatureFlags(new IBGFeatureFlag("c", null));
        manager.removeFeatureFlags(" b ");

        assertEquals(List.of(new IBGFeatureFlag("c", null)), manager.getFeatureFlagsByRatio(1f));
    }

    @Test
    public void modeZeroClearsTheFlagsAndStopsTheStore() throws Exception {
        manager.addFeatureFlags(new IBGFeatureFlag("a", null));
        manager.getFeatureFlagsByRatio(1f);

        serverSends("{\"mode\": 0}");
        manager.addFeatureFlags(new IBGFeatureFlag("b", null));

        // After mode 0 the getter returns null, not an empty list. Once mode 2 turns the store
        // back on, the list is empty, so b, added under mode 0, was never kept.
        assertNull(manager.getFeatureFlagsByRatio(1f));
        serverSends("{\"mode\": 2}");
        assertEquals(List.of(), manager.getFeatureFlagsByRatio(1f));
    }
}
