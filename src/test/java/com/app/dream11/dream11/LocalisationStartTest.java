package com.app.dream11.dream11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

import o.FeatureRegistry;
import o.RemoteConfigParameters;
import o.StartedExperiments;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app's start when the remote config turns localisation on and names no disabled language. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalisationStartTest.AppWithLocalisationOn.class)
public class LocalisationStartTest {
    /** The app as a run starts it, its remote config holding the server's switch over the app's defaults. */
    public static class AppWithLocalisationOn extends DreamApplication {
        @Override
        public void onCreate() {
            Map<String, Object> config = new HashMap<>(RemoteConfigParameters.defaultValues);
            config.put("is_localisation_enabled", true);
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
            super.onCreate();
        }
    }

    @After
    public void restoreTheConfig() {
        StartedExperiments.remoteConfig(null);
    }

    @Test
    public void theAppStartsAndShowsTheLauncherWithLocalisationOn() {
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();

        assertEquals(Lifecycle.State.RESUMED, home.getLifecycle().getCurrentState());
        assertTrue(FeatureRegistry.getInstance().getAppFeature().isLocalisationEnabled());
    }
}
