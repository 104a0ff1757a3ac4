package com.app.dream11.di.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.AnalyticsEvent;

import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.IAppDataProvider;
import com.app.dream11.model.IEventDataProvider;
import com.app.dream11.model.NewEvents;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import o.AnalyticsService;
import o.AppService;
import o.HttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shared.Device;
import shared.DeviceLoader;
import shared.EventService;

@RunWith(RobolectricTestRunner.class)
public class ServiceModuleTest {
    @Test
    public void eventsReachTheAnalyticsServiceWithTheirSessionOnlyWhileTheUserHasNotOptedOut() {
        Application app = RuntimeEnvironment.getApplication();
        Device device = DeviceLoader.load(app);
        IEventDataProvider eventData = new IEventDataProvider() {
        };
        ServiceModule module = new ServiceModule(app, new IAppDataProvider() {
            @Override
            public Device getDevice() {
                return device;
            }

            @Override
            public IEventDataProvider getEventData() {
                return eventData;
            }
        }, () -> null);
        HttpClient client = new HttpClient.Default();
        AppService appService = module.provideAppService(() -> client, () -> device);
        AnalyticsService analytics = module.provideAnalyticsService(() -> device, () -> appService, () -> client);
        EventService events = module.provideEventService(() -> device, () -> eventData, () -> appService,
                () -> module.providePlatformService(() -> device), () -> analytics);

        device.getPreferences().get().putInt("user_id", 42);
        assertEquals(42, events.getContextData().get("userId"));

        analytics.setOptedOut(true);
        NewEvents early = new NewEvents("Opened");
        events.trackEvent(early, "s1", EventTracker.IN_HOUSE);
        assertEquals(0L, analytics.getTimestamp(EventTracker.IN_HOUSE));
        assertFalse(early.getPropertiesMap().containsKey("session_id"));

        analytics.setOptedOut(false);
        NewEvents opened = new NewEvents("Opened");
        events.trackEvent(opened, "s1", EventTracker.IN_HOUSE);
        assertEquals("s1", opened.getPropertiesMap().get("session"));
        assertEquals(analytics.getSessionId(EventTracker.IN_HOUSE), opened.getPropertiesMap().get("session_id"));

        AnalyticsEvent band = () -> {
            Map<String, Object> properties = new HashMap<>();
            properties.put("eventName", "GLBandLoaded");
            return properties;
        };
        o.StartedExperiments.remoteConfig(Collections.singletonMap(EventTracker.CLEVERTAP.getFeatureFlag(), true));
        events.track(band, "s1", Arrays.asList(EventTracker.CLEVERTAP));
        assertTrue(analytics.getTimestamp(EventTracker.CLEVERTAP) > 0);
        assertEquals(0L, analytics.getTimestamp(EventTracker.FIREBASE));
        o.StartedExperiments.remoteConfig(null);
    }
}
