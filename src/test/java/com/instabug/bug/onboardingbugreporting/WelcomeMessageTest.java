package com.instabug.bug.onboardingbugreporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.instabug.AppStart;
import com.instabug.bug.onboardingbugreporting.utils.WelcomeMessageManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The welcome message that the SDK's start schedules: the app turns it off, so none shows; shown
 * in a live state over an app screen, it opens the welcome screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeMessageTest {
    @Test
    public void theAppsStartShowsNoWelcomeMessageButALiveOneOpensTheWelcomeScreen() throws Exception {
        AppStart.startInstabugWithFlagsSet();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(shadowOf(screen).getNextStartedActivity());

        new WelcomeMessageManager().showWelcomeMessage(0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), started.getComponent().getClassName());
    }
}
