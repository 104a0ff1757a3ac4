package com.instabug.crash.configurations;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.instabug.library.Instabug;
import com.instabug.library.invocation.InstabugInvocationEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Crash reporting is on while the server makes it available and the app has not turned it off;
 * non-fatals need crash reporting on as well as their own availability.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashPreferencesTest {

    @Test
    public void crashAndNonFatalReportingFollowAvailabilityAndOverride() {
        Instabug.start(RuntimeEnvironment.getApplication(), "token", new InstabugInvocationEvent[0], null);
        CrashPreferences preferences = new CrashPreferences();
        assertTrue(preferences.isCrashReportingEnabled());
        assertTrue(preferences.isNonFatalReportingEnabled());

        preferences.setCrashEnabledOverride(false);
        assertFalse(preferences.isCrashReportingEnabled());
        assertFalse(preferences.isNonFatalReportingEnabled());

        preferences.setCrashEnabledOverride(true);
        preferences.setCrashReportingAvailable(false);
        assertFalse(new CrashPreferences().isCrashReportingAvailable());
    }
}
