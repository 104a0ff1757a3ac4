/*
 * Covers two parts of Dispatcher: static dispatch, which posts an ActionMessage to the default
 * EventBus, and scheduleDirect, which takes a worker from createWorker, runs the task and then
 * disposes the worker. Receiver collects bus messages, and ImmediateWorker runs tasks on the spot
 * and records its disposal.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatcherTest {

    public static final class Receiver {
        final List<ActionMessage> received = new ArrayList<>();

        @Subscribe
        public void onMessage(ActionMessage message) {
            received.add(message);
        }
    }

    /** Runs each task at once on the calling thread. */
    static final class ImmediateWorker extends Dispatcher.Worker {
        boolean disposed;

        @Override
        public Disposable schedule(Runnable runnable, long delay, TimeUnit unit) {
            // Running at once means scheduleDirect has finished the task before it returns, so the
            // count can be checked right after.
            runnable.run();
            return Disposables.empty();
        }

        @Override
        public void dispose() {
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    @Test
    public void dispatchPostsTheActionWithItsContextOnTheBus() {
        Context context = RuntimeEnvironment.getApplication();
        Receiver receiver = new Receiver();
        EventBus.getDefault().register(receiver);
        try {
            Dispatcher.dispatch(context, "refresh", "home");
        } finally {
            // Unregistering in finally keeps a failed dispatch from leaving the receiver on the
            // shared default bus.
            EventBus.getDefault().unregister(receiver);
        }
        assertEquals(1, receiver.received.size());
        assertEquals("refresh", receiver.received.get(0).getAction());
        assertEquals("home", receiver.received.get(0).getData());
        assertEquals(context, receiver.received.get(0).getContext());
    }

    @Test
    public void directTaskRunsOnAFreshWorkerAndReleasesIt() {
        final ImmediateWorker worker = new ImmediateWorker();
        final int[] runs = {0};
        Dispatcher dispatcher = new Dispatcher() {
            @Override
            public Worker createWorker() {
                return worker;
            }
        };
        Disposable task = dispatcher.scheduleDirect(() -> runs[0]++);
        assertEquals(1, runs[0]);
        // Once the task has run, both the worker and the returned handle report disposed.
        assertTrue(worker.isDisposed());
        assertTrue(task.isDisposed());
    }
}
