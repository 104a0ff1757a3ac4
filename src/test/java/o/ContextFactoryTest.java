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
        TokenContents$$ExternalSyntheticLambda0 first = ContextFactory.create(app);
        TokenContents$$ExternalSyntheticLambda0 second = ContextFactory.create(app);

        assertSame(app, ContextInitializer.APP_CONTEXT.get());
        assertSame(app, first.intent.context);
        assertSame(app, first.callbackRemote.context);
        assertNotSame(first.immersiveMode, second.immersiveMode);
        assertThrows(NullPointerException.class, () -> ContextFactory.create(null));
    }
}
