/*
 * Posts a React-callback message and a log-out message to the pool the handler listens on. It
 * checks that the callback message's formatter output reaches its debug sink exactly once and that
 * the handler's stored value becomes "1".
 */
package o;

import static org.junit.Assert.assertEquals;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.messagepool.NotifyType;
import com.app.dream11.model.DataHolderFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageHandlerTest {

    @Test
    public void aReactCallbackPostedToThePoolIsDispatchedToItsDebugHandle() throws Exception {
        MessagePool<PoolMessage> pool = new MessagePool<>();
        MessageHandler handler = new MessageHandler(DataHolderFactory.getInstance().getProvider(),
                ServiceFactory.getInstance().getServiceProvider(), pool);
        List<String> lines = new ArrayList<>();
        // The no-argument constructor is not public, so it is opened before use.
        Constructor<MessageHandler.Message> constructor = MessageHandler.Message.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        MessageHandler.Message message = constructor.newInstance();
        // The message's handle and formatter are set by whoever sends it; nothing in this source does.
        set(message, "debugHandle", (DebugLineSink) lines::add);
        set(message, "formatter", (DebugDispatcher.Formatter) () -> "v" + handler.getVersionCode());

        pool.post(message);
        pool.post(new PoolMessage(NotifyType.LOG_OUT) { });

        assertEquals(NotifyType.REACT_CALLBACK, message.type());
        // The formatter reads the handler's version code, which must match the device's version
        // code from the application instance.
        assertEquals(Collections.singletonList("v" + DreamApplication.getInstance().getDevice().getVersionCode()), lines);
        assertEquals("1", handler.getStoredValue());
    }

    /**
     * Writes a field by name, looked up only on the object's own class, so fields inherited from a
     * superclass are not found.
     */
    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
