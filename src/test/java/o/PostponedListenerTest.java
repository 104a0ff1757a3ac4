/*
 * Checks that PostponedListener, on layout completion, runs each transition action with the
 * transition in list order. It then calls its start callback with the same transition and the
 * completed containers.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;

public class PostponedListenerTest {
    @Test
    public void layoutCompleteAppliesTheActionsInOrderThenStartsTheTransition() {
        // An anonymous instance with no overrides is enough, since only its identity is checked.
        TransitionTarget transition = new TransitionTarget() { };
        List<String> seen = new ArrayList<>();
        List<Object> containers = Arrays.asList("root");
        List<TransitionAction> actions = Arrays.asList(t -> seen.add("fade"), t -> seen.add("move"));
        // onComplete gets the container list and an empty raw map, and the callback asserts it is
        // handed the same objects.
        new PostponedListener(transition, actions, (t, c) -> {
            assertSame(transition, t);
            assertSame(containers, c);
            seen.add("ready");
        }).onComplete(containers, new HashMap());
        assertEquals(Arrays.asList("fade", "move", "ready"), seen);
    }
}
