/*
 * Robolectric tests of the app start under AppWithLocalisationOn, which activates
 * is_localisation_enabled in Firebase Remote Config before the real onCreate runs. One test checks
 * that ReactHomeActivity reaches RESUMED and that the feature registry reports localisation on.
 * The other sets Marathi, opens two home screens in turn and checks that both resolve the same
 * non-English cancel string. After each test the stored language key is reset to empty and the
 * remote config is cleared, both reached through static members.
 */
package com.app.dream11.dream11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Collections;

import o.FeatureRegistry;
import o.LocaleManager;
import o.StartedExperiments;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The app's start when the remote config turns localisation on and names no disabled language. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalisationStartTest.AppWithLocalisationOn.class)
public class LocalisationStartTest {
    /** The app as a run starts it once an earlier start has fetched the server's switch (and nothing else). */
    public static class AppWithLocalisationOn extends DreamApplication {
        @Override
        public void onCreate() {
            // The value is set before super.onCreate(), so the app's start already finds it
            // activated.
            FirebaseRemoteConfig.getInstance().setActivatedValues(Collections.singletonMap("is_localisation_enabled", true));
            super.onCreate();
        }
    }

    @After
    public void restoreTheConfig() {
        LocaleManager.preferences.setLangKey("");
        StartedExperiments.remoteConfig(null);
    }

    @Test
    public void theAppStartsAndShowsTheLauncherWithLocalisationOn() {
        ActivityController<ReactHomeActivity> home = Robolectric.buildActivity(ReactHomeActivity.class).setup();

        assertEquals(Lifecycle.State.RESUMED, home.get().getLifecycle().getCurrentState());
        assertTrue(FeatureRegistry.getInstance().getAppFeature().isLocalisationEnabled());
        // The screen is torn down so it does not outlive the test.
        home.pause().stop().destroy();
    }

    @Test
    public void twoScreensOpenedInMarathiBothShowMarathi() {
        // The language is set before either screen is built, so both screens start in it.
        LocaleManager.getInstance().setUserLanguage("mr");
        ActivityController<ReactHomeActivity> first = Robolectric.buildActivity(ReactHomeActivity.class).setup();
        // The second screen opens over the first, as Android opens it.
        first.pause().stop();
        // The second screen is built only after the first has paused and stopped.
        ActivityController<ReactHomeActivity> second = Robolectric.buildActivity(ReactHomeActivity.class).setup();

        String cancel = first.get().getString(android.R.string.cancel);
        // android.R.string.cancel no longer reads "Cancel", which shows the Marathi resources
        // reached the first screen.
        assertNotEquals("Cancel", cancel);
        assertEquals(cancel, second.get().getString(android.R.string.cancel));
        second.pause().stop().destroy();
        first.destroy();
    }
}
