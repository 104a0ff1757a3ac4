/*
 * Exercises the static PendingPromiseStore, which pairs a registered key's result with a bridge
 * promise in whichever order the two arrive. Values are JSON-encoded when handed to the promise,
 * and a result for a key that was never registered is not kept.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.PromiseImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class PendingPromiseStoreTest {
    /**
     * A real bridge promise whose resolve callback records its first argument; its reject callback
     * ignores everything.
     */
    private static Promise promise(List<Object> answers) {
        return new PromiseImpl(args -> answers.add(args[0]), args -> { });
    }

    @Test
    public void aResponseAndItsFetchMeetInEitherOrderAndAnUnregisteredKeyGetsAnEmptyAnswer() {
        // The store is static, so it is cleared first to keep entries from other tests out.
        PendingPromiseStore.clear();
        List<Object> answers = new ArrayList<>();

        PendingPromiseStore.register("home");
        // Resolving before the fetch holds the value. The fetch then resolves the promise at once
        // with JSON text, here the map id=1 as {"id":1}.
        PendingPromiseStore.resolve("home", Collections.singletonMap("id", 1));
        PendingPromiseStore.fetch("home", promise(answers));
        assertEquals("{\"id\":1}", answers.get(0));

        PendingPromiseStore.register("team");
        // Fetching first parks the promise, so nothing is answered until resolve; the string
        // "ready" then arrives JSON-quoted.
        PendingPromiseStore.fetch("team", promise(answers));
        assertEquals(1, answers.size());
        PendingPromiseStore.resolve("team", "ready");
        assertEquals("\"ready\"", answers.get(1));
        // Each key is removed once its value reaches a promise, so both rounds leave the store
        // empty.
        assertTrue(PendingPromiseStore.isEmpty());

        // "never" was not registered, so its resolve is dropped and the later fetch gets an empty
        // string rather than "dropped".
        PendingPromiseStore.resolve("never", "dropped");
        PendingPromiseStore.fetch("never", promise(answers));
        assertEquals("", answers.get(2));
    }
}
