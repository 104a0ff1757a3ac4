/*
 * Checks ListenerReceiverRegistry, which keeps one broadcast receiver registered while it has at
 * least one listener and forwards each broadcast to every listener. The test subclass passes the
 * intent's state extra to notifyListeners. The registry's log callback appends to logged, so
 * registration and unregistration can be checked. receiversFor counts receivers registered in
 * Robolectric's shadow application for one action.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ListenerReceiverRegistryTest {
    private static final String ACTION = "common.test.STATE";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Receives the registry's log messages in order.
     */
    private final List<String> logged = new ArrayList<>();
    /**
     * Collects every state delivered to either listener.
     */
    private final List<Object> updates = new ArrayList<>();

    /** Passes each broadcast's state extra to its listeners. */
    private final ListenerReceiverRegistry registry = new ListenerReceiverRegistry(logged::add, new IntentFilter(ACTION), context) {
        @Override
        protected void onReceive(Context context, Intent intent) {
            notifyListeners(intent.getStringExtra("state"));
        }
    };

    private int receiversFor(String action) {
        int count = 0;
        for (ShadowApplication.Wrapper wrapper : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (wrapper.getIntentFilter().hasAction(action)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void receiverIsRegisteredWhileListenersExistAndBroadcastsReachThem() {
        StateListener listener = updates::add;
        registry.addListener(listener);
        registry.addListener(state -> updates.add("second:" + state));
        // Two listeners share one receiver.
        assertEquals(1, receiversFor(ACTION));

        context.sendBroadcast(new Intent(ACTION).putExtra("state", "downloaded"));
        // The broadcast is delivered on the main looper, which must be idled before the listeners
        // run.
        ShadowLooper.idleMainLooper();
        // One update from each listener.
        assertEquals(2, updates.size());

        registry.removeListener(listener);
        // A listener remains, so the receiver stays registered.
        assertEquals(1, receiversFor(ACTION));
        assertEquals("registerListener", logged.get(0));
        // The log begins with registerListener and ends with unregisterListener.
        assertEquals("unregisterListener", logged.get(logged.size() - 1));
    }

    @Test
    public void lastListenerRemovedUnregistersAndNullIsRefused() {
        StateListener listener = updates::add;
        registry.addListener(listener);
        registry.removeListener(listener);
        // Removing the last listener unregisters the receiver.
        assertEquals(0, receiversFor(ACTION));
        // A null listener is refused with NullPointerException.
        assertThrows(NullPointerException.class, () -> registry.addListener(null));
    }
}
