/*
 * Checks that HandlerFactory.createHandler builds a Handler on the given Looper whose asynchronous
 * flag follows its boolean argument: true gives an asynchronous handler, false an ordinary one.
 */
package app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HandlerFactoryTest {

    /**
     * Handler offers no getter for this flag, so the private mAsynchronous field is read by
     * reflection; setAccessible is required before getBoolean, and getDeclaredField throws
     * NoSuchFieldException if Handler has no such field.
     */
    private static boolean isAsynchronous(Handler handler) throws Exception {
        Field field = Handler.class.getDeclaredField("mAsynchronous");
        field.setAccessible(true);
        return field.getBoolean(handler);
    }

    @Test
    public void pipelinedHandlersAreAsynchronousAndOthersAreNot() throws Exception {
        Handler async = HandlerFactory.createHandler(Looper.getMainLooper(), true);
        assertTrue(isAsynchronous(async));
        assertSame(Looper.getMainLooper(), async.getLooper());
        assertFalse(isAsynchronous(HandlerFactory.createHandler(Looper.getMainLooper(), false)));
    }
}
