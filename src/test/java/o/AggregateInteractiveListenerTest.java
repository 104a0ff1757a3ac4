/*
 * Tests AggregateInteractiveListener, which passes each callback on to a set of listeners that
 * share one request type. Recorder logs each callback as a line in calls, so each listener's list
 * shows what reached it and in what order. The second test shows that the constructor throws
 * IllegalStateException when a listener's request type differs from the aggregate's, and that a
 * null set still gives an aggregate whose callbacks can be called.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.net.Uri;

import com.amazon.identity.auth.device.interactive.InteractiveRequestRecord;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class AggregateInteractiveListenerTest {
    /**
     * getRequestType returns the type given at construction, and the aggregate checks that type
     * against its own.
     */
    private static final class Recorder implements InteractiveRequestListener<String, String, String> {
        final String type;
        final List<String> calls = new ArrayList<>();

        Recorder(String type) { this.type = type; }

        @Override public String getRequestType() { return type; }
        @Override public void onSuccess(String result) { calls.add("success " + result); }
        @Override public void onCancel(String cancellation) { calls.add("cancel " + cancellation); }
        @Override public void onError(String error) { calls.add("error " + error); }
        @Override public void onRequestCompleted(Context context, InteractiveRequestRecord record, Uri uri) { calls.add("completed"); }
    }

    @Test
    public void everyCallbackReachesEachListenerOfTheRequestType() {
        Recorder first = new Recorder("authorize");
        Recorder second = new Recorder("authorize");
        // LinkedHashSet keeps insertion order, and two Recorders with the same type stay separate
        // elements because Recorder keeps Object's identity equality.
        Set<Recorder> listeners = new LinkedHashSet<>();
        listeners.add(first);
        listeners.add(second);
        AggregateInteractiveListener<Recorder, String, String, String> aggregate =
                new AggregateInteractiveListener<>("authorize", listeners);

        aggregate.onSuccess("token");
        aggregate.onCancel("back");
        aggregate.onError("denied");
        // Context and Uri are null because Recorder ignores them, so only the forwarding is
        // tested.
        aggregate.onRequestCompleted(null, new InteractiveRequestRecord(), null);

        List<String> expected = List.of("success token", "cancel back", "error denied", "completed");
        assertEquals(expected, first.calls);
        assertEquals(expected, second.calls);
        assertEquals("authorize", aggregate.getRequestType());
    }

    @Test
    public void aListenerOfAnotherTypeIsRefusedAndNoSetMeansNoListeners() {
        Set<Recorder> mixed = new LinkedHashSet<>();
        mixed.add(new Recorder("authorize"));
        mixed.add(new Recorder("signOut"));
        assertThrows(IllegalStateException.class, () -> new AggregateInteractiveListener<>("authorize", mixed));

        // With a null listener set a callback has to return without throwing; nothing else is
        // asserted.
        new AggregateInteractiveListener<Recorder, String, String, String>("authorize", null).onSuccess("ignored");
    }
}
