/*
 * Checks FeatureAvailability against APM preference flags written into the SDK's APM preferences
 * after start. Each flag change uses commit, so it is written before the next query. Both the
 * synchronous isAvailable and the callback-based checkAvailability are exercised, and the callback
 * is awaited on a latch because its answer may arrive on another thread.
 */
package com.instabug.apm.configuration.crossplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.instabug.apm.di.ServiceLocator;
import com.instabug.apm.preferences.ApmPreferences;
import com.instabug.library.Instabug;
import com.instabug.library.invocation.InstabugInvocationEvent;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Cross-platform wrappers learn that screen loading is available only while APM, auto UI traces,
 * screen loading and the app's screen loading switch are all on; no other feature is.
 */
@RunWith(RobolectricTestRunner.class)
public class FeatureAvailabilityTest {

    @Test
    public void screenLoadingIsAvailableOnlyWhileEveryGateIsOn() throws InterruptedException {
        Instabug.start(RuntimeEnvironment.getApplication(), "token", new InstabugInvocationEvent[0], null);
        SharedPreferences preferences = ApmPreferences.getApmPreferences();
        // With these four flags on, screen loading is available, while ui_traces stays
        // unavailable.
        preferences.edit().putBoolean("ApmFeatureAvailable", true).putBoolean("UiTracingEnabled", true)
                .putBoolean("ScreenLoadingEnabled", true).putBoolean("ScreenLoadingSdkEnabled", true).commit();
        FeatureAvailability availability = FeatureAvailability.INSTANCE;

        assertTrue(availability.isAvailable("screen_loading", "endScreenLoading"));
        assertFalse(availability.isAvailable("ui_traces", "startUiTrace"));

        preferences.edit().putBoolean("ScreenLoadingSdkEnabled", false).commit();
        // Starts at true, so the assertion passes only if the callback actually delivered false.
        AtomicBoolean answer = new AtomicBoolean(true);
        CountDownLatch answered = new CountDownLatch(1);
        availability.checkAvailability("screen_loading", "endScreenLoading", available -> {
            answer.set(available);
            answered.countDown();
        });
        // Waits up to five seconds for the callback; a timeout fails the test instead of reading
        // an unanswered value.
        assertTrue(answered.await(5, TimeUnit.SECONDS));
        assertFalse(answer.get());

        preferences.edit().putBoolean("ScreenLoadingSdkEnabled", true).putBoolean("UiTracingEnabled", false).commit();
        assertFalse(availability.isAvailable("screen_loading", "endScreenLoading"));
        // ApmSdkEnabled, never set before this line, is another gate: turning it off alone makes
        // screen loading unavailable.
        preferences.edit().putBoolean("UiTracingEnabled", true).putBoolean("ApmSdkEnabled", false).commit();
        assertFalse(availability.isAvailable("screen_loading", "endScreenLoading"));
        preferences.edit().putBoolean("ApmSdkEnabled", true).commit();
        // With ApmSdkEnabled back on, the configuration provider reports APM enabled.
        assertEquals(ServiceLocator.getApmConfigurationProvider().isApmEnabled(), true);
    }
}
