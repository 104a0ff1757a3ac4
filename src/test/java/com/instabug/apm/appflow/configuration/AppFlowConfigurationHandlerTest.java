/*
 * Builds an AppFlowConfigurationStore over the apm_preferences shared preferences, feeds remote
 * JSON through AppFlowConfigurationHandler and reads the store back. The store's enabled value
 * needs the ApmFeatureAvailable preference as well as the traces flag, so it stays false until
 * both are set.
 */
package com.instabug.apm.appflow.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.apm.configuration.ApmConfigurationProvider;
import com.instabug.apm.configuration.PreferencesPropertyFactory;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The remote "traces" settings reach the stored app flow configuration; turning traces off
 * brings the defaults back, and flows run only while APM itself is on.
 */
@RunWith(RobolectricTestRunner.class)
public class AppFlowConfigurationHandlerTest {

    @Test
    public void tracesSettingsAreStoredAndResetWhenDisabled() throws Exception {
        SharedPreferences preferences = RuntimeEnvironment.getApplication()
                .getSharedPreferences("apm_preferences", Context.MODE_PRIVATE);
        AppFlowConfigurationStore store = new AppFlowConfigurationStore(new ApmConfigurationProvider(preferences),
                limit -> limit, new PreferencesPropertyFactory(preferences));
        AppFlowConfigurationHandler handler = new AppFlowConfigurationHandler(store);

        handler.applyConfiguration(new JSONObject("{\"traces\":{\"enabled\":true,\"limit_per_request\":50}}"));
        assertTrue(store.getFeatureEnabled());
        assertEquals(50, store.getRequestLimit());
        // The JSON gives no store limit, so the default of 1,000 applies.
        assertEquals(1_000, store.getStoreLimit());
        assertFalse(store.getEnabled());

        preferences.edit().putBoolean("ApmFeatureAvailable", true).apply();
        assertTrue(store.getEnabled());

        handler.applyConfiguration(new JSONObject("{\"traces\":{\"enabled\":false}}"));
        assertFalse(store.getFeatureEnabled());
        // Disabling traces brings back the default request limit of 200 in place of the 50 set
        // above.
        assertEquals(200, store.getRequestLimit());
    }
}
