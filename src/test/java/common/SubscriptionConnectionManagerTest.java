/*
 * Checks that the subscription connection manager, registered on the application, stops the Apollo
 * subscription connection once the app goes to the background. The transport is inert and the
 * dispatcher runs work inline, so only the main looper has to be idled for state changes to show.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.subscription.OperationClientMessage;
import com.apollographql.apollo.subscription.SubscriptionManagerState;
import com.apollographql.apollo.subscription.SubscriptionTransport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionConnectionManagerTest {

    @Test
    public void goingToTheBackgroundStopsTheSocketAfterTheTimeout() {
        ApolloClient client = ApolloClient.builder()
                .serverUrl("http://localhost/graphql")
                .subscriptionTransportFactory(callback -> new SubscriptionTransport() {
                    @Override public void connect() { }
                    @Override public void disconnect(OperationClientMessage message) { }
                    @Override public void send(OperationClientMessage message) { }
                })
                .dispatcher(Runnable::run)
                .build();
        Application application = RuntimeEnvironment.getApplication();
        // A timeout function that always returns zero makes the background timeout fire as soon as
        // the main looper runs.
        new SubscriptionConnectionManager(client, application, attempt -> 0L).register();

        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // A foreground screen alone leaves the client DISCONNECTED, not STOPPED.
        assertEquals(SubscriptionManagerState.DISCONNECTED, client.getSubscriptionManagerState());

        // Pause then stop sends the app to the background.
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SubscriptionManagerState.STOPPED, client.getSubscriptionManagerState());
    }
}
