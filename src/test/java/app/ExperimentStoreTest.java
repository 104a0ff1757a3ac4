/*
 * Saves three raw JSON flag entries to preferences. It then queries ExperimentStore's static
 * accessors before and after an ExperimentStore instance is registered as the registry's
 * string-key source. Before registration, lookups return false or null even though the data is
 * stored. The @After hook clears the registration so other tests start unregistered.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o.PlotlinePrefs;

@RunWith(RobolectricTestRunner.class)
public class ExperimentStoreTest {
    @After
    public void unregister() {
        ExperimentRegistry.getInstance().setStringKeys(null);
    }

    @Test
    public void storedFlagsAnswerThroughTheRegisteredStore() {
        Map<String, String> flags = new HashMap<>();
        flags.put("newLobby", "{\"key\":\"newLobby\",\"inTargetGroup\":true,\"experimentType\":\"multi-variate\","
                + "\"variantId\":\"B\",\"payload\":\"blue\"}");
        flags.put("oldLobby", "{\"inTargetGroup\":false,\"experimentType\":\"feature-flag\",\"payload\":\"red\"}");
        flags.put("broken", "not json");
        PlotlinePrefs.saveAll(RuntimeEnvironment.getApplication(), flags);

        // The data is stored, but with no store registered the static accessors return their
        // defaults.
        assertFalse(ExperimentStore.flagValue("newLobby"));
        assertNull(ExperimentStore.configValue("newLobby"));

        ExperimentRegistry.getInstance().setStringKeys(new ExperimentStore(RuntimeEnvironment.getApplication()));
        assertTrue(ExperimentStore.flagValue("newLobby"));
        assertEquals("B", ExperimentStore.multiVariateValue("newLobby"));
        assertEquals("blue", ExperimentStore.configValue("newLobby"));
        // oldLobby has inTargetGroup set to false, so its payload "red" is withheld and its
        // variant is null.
        assertFalse(ExperimentStore.flagValue("oldLobby"));
        assertNull(ExperimentStore.configValue("oldLobby"));
        assertNull(ExperimentStore.multiVariateValue("oldLobby"));
        // Unparsable JSON and an unknown key both give false, without an exception.
        assertFalse(ExperimentStore.flagValue("broken"));
        assertFalse(ExperimentStore.flagValue("unknown"));
    }
}
