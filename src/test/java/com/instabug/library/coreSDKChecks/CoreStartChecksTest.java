/*
 * Starts the SDK through the app's Utils.init, subscribes to core SDK events, then starts again
 * first with the same token and then with a different one, recording each event. The try/finally
 * disposes the subscription even when an assertion fails, so the listener does not outlive this
 * test.
 */
package com.instabug.library.coreSDKChecks;

import static org.junit.Assert.assertEquals;

import com.garmeza.react.InstaBugInvocationEvent;
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventSubscriber;
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent;
import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable;
import com.instabug.library.settings.SettingsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;
import o.Utils;

/**
 * The app's Instabug start saves the token it starts with; a later start with another token tells
 * the features that the token changed, one with the same token does not.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreStartChecksTest {

    /**
     * Every argument but the token is fixed, so two calls differ only in the token.
     */
    private static void init(String token) {
        Utils.init(RuntimeEnvironment.getApplication(), token, InstaBugInvocationEvent.NONE,
                new HashMap<>(), null, false, false, false, true, false);
    }

    @Test
    public void aStartWithAnotherTokenPostsTheChange() {
        List<IBGSdkCoreEvent> events = new ArrayList<>();
        init("first");
        // The subscriber is added after the first start, so the list holds only what the later
        // starts post.
        IBGDisposable subscription = IBGCoreEventSubscriber.subscribe(event -> {
            events.add(event);
            return Unit.INSTANCE;
        });
        try {
            init("first");
            assertEquals(0, events.size());

            init("second");
            assertEquals(List.of(IBGSdkCoreEvent.AppTokenChanged.INSTANCE), events);
            assertEquals("second", SettingsManager.getInstance().getSavedAppToken());
        } finally {
            subscription.dispose();
        }
    }
}
