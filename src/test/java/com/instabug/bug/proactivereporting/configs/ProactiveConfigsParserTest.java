package com.instabug.bug.proactivereporting.configs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.instabug.bug.di.DependencyContainer;
import com.instabug.library.Instabug;
import com.instabug.library.invocation.InstabugInvocationEvent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The server's proactive reporting settings are kept in the bug reporting preferences; the prompt
 * is on only with the app's switch on too, and the app's non-zero gaps win over the server's.
 */
@RunWith(RobolectricTestRunner.class)
public class ProactiveConfigsParserTest {

    @Test
    public void serverSettingsAreKeptAndTheAppsOverridesWin() throws Exception {
        Instabug.start(RuntimeEnvironment.getApplication(), "token", new InstabugInvocationEvent[0], null);
        ProactiveReportingConfig config = DependencyContainer.getProactiveReportingConfigProvider();
        config.setLocalEnabled(false);
        config.setModalsGapOverride(0);

        ProactiveConfigsParser.instance.handle(new JSONObject(
                "{\"enabled\": true, \"drop_state_logs\": false, \"gap_between_modals_seconds\": 600}"));

        assertFalse(config.isEnabled());
        config.setLocalEnabled(true);
        assertTrue(config.isEnabled());
        assertFalse(config.getShouldDropLogs());
        assertEquals(600L, config.getModalsGap());
        assertEquals(2L, config.getDetectionGap());
        config.setModalsGapOverride(30);
        assertEquals(30L, config.getModalsGap());
    }
}
