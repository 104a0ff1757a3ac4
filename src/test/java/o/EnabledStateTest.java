/*
 * Checks that EnabledState is a coroutine context element keyed by its companion. Added to an
 * empty context it is found under that key, and removing the key leaves nothing there.
 */
package o;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;

public class EnabledStateTest {

    @Test
    public void isFoundInAContextUnderItsCompanionKey() {
        EnabledState state = new EnabledState();
        CoroutineContext context = EmptyCoroutineContext.INSTANCE.plus(state);
        assertSame(state, context.get(EnabledState.Companion));
        assertNull(context.minusKey(EnabledState.Companion).get(EnabledState.Companion));
    }
}
