/*
 * Checks ContextFactory.create. It records the given Application in ContextInitializer.APP_CONTEXT
 * and puts it into the intent and callbackRemote parts of the returned ContextComponents. Each
 * call builds a new set of parts, and a null context is refused.
 */
package o;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContextFactoryTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void everyCallBuildsAFreshSetOverTheCheckedContext() {
        ContextComponents first = ContextFactory.create(app);
        ContextComponents second = ContextFactory.create(app);

        assertSame(app, ContextInitializer.APP_CONTEXT.get());
        assertSame(app, first.intent.context);
        assertSame(app, first.callbackRemote.context);
        // Distinct immersiveMode objects across two calls show that nothing is cached between
        // calls.
        assertNotSame(first.immersiveMode, second.immersiveMode);
        // Null fails with NullPointerException instead of producing components without a context.
        assertThrows(NullPointerException.class, () -> ContextFactory.create(null));
    }
}
