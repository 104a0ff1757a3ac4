package o;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Binds to a remote service when a task needs it and runs the tasks on its own handler thread, in
 * turn; tasks that come while the bind is under way wait for the connection. The service is
 * unbound when the last caller lets go.
 */
public final class ServiceConnectionManager {
    /** Turns the bound binder into the service's interface. */
    public interface BinderConverter {
        IInterface asInterface(IBinder binder);
    }

    /** The connection's log, under its tag. */
    public static final class Logger {
        private final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void log(String message) {
            Log.d(tag, message);
        }

        public void info(String format, Object... args) {
            Log.i(tag, String.format(Locale.US, format, args));
        }

        public void error(Throwable error, String format, Object... args) {
            Log.e(tag, String.format(Locale.US, format, args), error);
        }
    }

    private final Context context;
    private final Logger logger;
    private final String name;
    private final Intent serviceIntent;
    private final BinderConverter converter;
    private final Object lock = new Object();
    private final AtomicInteger callers = new AtomicInteger();
    private final List<RemoteTask> pending = new ArrayList<>();
    private final Set<TaskCompletionSource> taskSources = new HashSet<>();
    private Handler handler;
    private boolean binding;
    private ServiceConnectionImpl connection;
    private IInterface service;

    public ServiceConnectionManager(Context context, Logger logger, String name, Intent serviceIntent, BinderConverter converter) {
        this.context = context.getApplicationContext();
        this.logger = logger;
        this.name = name;
        this.serviceIntent = serviceIntent;
        this.converter = converter;
    }

    /** The handler thread the connection's work runs on, started on first use. */
    public Handler getHandler() {
        synchronized (lock) {
            if (handler == null) {
                HandlerThread thread = new HandlerThread(name, 10);
                thread.start();
                handler = new Handler(thread.getLooper());
            }
            return handler;
        }
    }

    public IInterface getService() {
        return service;
    }

    IInterface asInterface(IBinder binder) {
        return converter.asInterface(binder);
    }

    /** Runs the task now when the service is bound; else it waits for the bind, which starts. */
    static void runTask(ServiceConnectionManager manager, RemoteTask task) {
        if (manager.service != null) {
            task.run();
            return;
        }
        if (manager.binding) {
            manager.pending.add(task);
            return;
        }
        manager.logger.info("Initiate binding to the service.");
        manager.pending.add(task);
        manager.connection = new ServiceConnectionImpl(manager);
        manager.binding = true;
        if (!manager.context.bindService(manager.serviceIntent, manager.connection, Context.BIND_AUTO_CREATE)) {
            manager.logger.info("Failed to bind to the service.");
            manager.binding = false;
            for (RemoteTask waiting : manager.pending) {
                waiting.fail(new RemoteException(manager.name + ": failed to bind to the service"));
            }
            manager.pending.clear();
        }
    }

    /** Runs the tasks that waited for the connection. */
    void runPending() {
        List<RemoteTask> tasks = new ArrayList<>(pending);
        pending.clear();
        for (RemoteTask task : tasks) task.run();
    }

    /** The service went away: the calls still waiting on it fail. */
    static void handleDisconnect(ServiceConnectionManager manager) {
        failTaskSources(manager, manager.name + ": Binder has died.");
    }

    /** The service was let go: the calls still waiting on it fail. */
    static void notifyUnbound(ServiceConnectionManager manager) {
        failTaskSources(manager, manager.name + ": the service was unbound.");
    }

    private static void failTaskSources(ServiceConnectionManager manager, String message) {
        synchronized (manager.lock) {
            for (TaskCompletionSource source : manager.taskSources) {
                source.trySetException(new RemoteException(message));
            }
            manager.taskSources.clear();
        }
    }

    /** Keeps the call's task until it completes, so a lost service can fail it. */
    static void addTaskSource(ServiceConnectionManager manager, TaskCompletionSource source) {
        manager.taskSources.add(source);
        source.getTask().addOnCompleteListener(task -> {
            synchronized (manager.lock) {
                manager.taskSources.remove(source);
            }
        });
    }

    static Logger getLogger(ServiceConnectionManager manager) {
        return manager.logger;
    }

    static Object getLock(ServiceConnectionManager manager) {
        return manager.lock;
    }

    /** The callers using the connection. */
    static AtomicInteger getBindCount(ServiceConnectionManager manager) {
        return manager.callers;
    }

    static AtomicInteger getActiveCalls(ServiceConnectionManager manager) {
        return manager.callers;
    }

    static IInterface getService(ServiceConnectionManager manager) {
        return manager.service;
    }

    static void setService(ServiceConnectionManager manager, IInterface service) {
        manager.service = service;
    }

    /** The bind is no longer under way. */
    static void markDisconnected(ServiceConnectionManager manager) {
        manager.binding = false;
    }

    static Context getContext(ServiceConnectionManager manager) {
        return manager.context;
    }

    static ServiceConnectionImpl getConnection(ServiceConnectionManager manager) {
        return manager.connection;
    }

    static void resetConnection(ServiceConnectionManager manager) {
        manager.connection = null;
    }
}
