/*
 * Drives a ServiceConnectionManager under Robolectric by posting a ConnectTask that wraps a
 * RemoteTask onto the manager's handler, then idling loopers so the bind, the connection callbacks
 * and the queued call all run. Before posting, each test sets how the shadow application answers
 * the bind: a component with a binder, or an action declared unbindable. Results are read from the
 * one TaskCompletionSource shared by the ConnectTask and the RemoteTask, and from the slot the
 * call writes the service into.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The update service's connection: bound for a task, let go by the last caller, failing calls when lost or refused. */
@RunWith(RobolectricTestRunner.class)
public class ServiceConnectionManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Intent intent = new Intent("o.UPDATE_SERVICE").setPackage("com.android.vending");
    private final ComponentName component = new ComponentName("com.android.vending", "UpdateService");
    private final Binder binder = new Binder();
    /**
     * The factory wraps the connected binder in an IInterface whose asBinder returns it, so a test
     * can check that the call saw the very binder the shadow handed out.
     */
    private final ServiceConnectionManager manager = new ServiceConnectionManager(app,
            new ServiceConnectionManager.Logger("update"), "update", intent, b -> (IInterface) () -> b);

    /**
     * Idles the manager's handler looper and then the main looper, three times over, because work
     * run on one can queue more work on the other; one pass could leave the connection callback or
     * the queued call unrun.
     */
    private void idle() {
        for (int i = 0; i < 3; i++) {
            shadowOf(manager.getHandler().getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Builds a call whose execute stores in seen[0] whatever service the manager holds at that
     * moment, so the test can tell whether it ran with a connected service.
     */
    private RemoteTask call(TaskCompletionSource<Object> source, Object[] seen) {
        return new RemoteTask(source) {
            @Override
            protected void execute() {
                seen[0] = manager.getService();
            }
        };
    }

    @Test
    public void aCallBindsTheServiceRunsOnItAndTheLastCallerUnbinds() {
        // The shadow hands out this binder when the intent is bound, so the bind succeeds and the
        // connection is reported with this component and binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, binder);
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        Object[] seen = new Object[1];
        manager.getHandler().post(new ConnectTask(manager, source, source, call(source, seen)));
        idle();

        assertSame(binder, ((IInterface) seen[0]).asBinder());
        // The bind count is still one after the call has run, so the connection stays held until
        // an unbinder is posted.
        assertEquals(1, ServiceConnectionManager.getBindCount(manager).get());
        manager.getHandler().post(new ServiceUnbinder(manager));
        idle();
        assertNull(manager.getService());
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
        // Execute never completes the source itself, so the task is still open after the call, and
        // once the service is unbound it ends with a RemoteException.
        assertTrue(source.getTask().getException() instanceof RemoteException);
    }

    @Test
    public void aLostServiceFailsTheWaitingCall() {
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, binder);
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        manager.getHandler().post(new ConnectTask(manager, source, source, call(source, new Object[1])));
        idle();

        // Calls the manager's registered connection directly to report the service as lost while
        // the task is still pending.
        ServiceConnectionManager.getConnection(manager).onServiceDisconnected(component);
        idle();
        assertNull(manager.getService());
        // The pending task's failure message carries the dead-binder text, so whoever waits on it
        // learns that the connection was lost.
        assertTrue(source.getTask().getException().getMessage().contains("Binder has died"));
    }

    @Test
    public void aRefusedBindFailsTheCall() {
        // Declaring the action unbindable makes the shadow refuse the bind, so no connection ever
        // arrives.
        shadowOf(app).declareActionUnbindable(intent.getAction());
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        Object[] seen = new Object[1];
        manager.getHandler().post(new ConnectTask(manager, source, source, call(source, seen)));
        idle();

        // The call never ran, since seen[0] is still null, yet its task is failed with a
        // RemoteException.
        assertNull(seen[0]);
        assertTrue(source.getTask().getException() instanceof RemoteException);
    }
}
