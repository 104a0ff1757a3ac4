/*
 * Keeps one client connection per client id and forwards commands to it, all on a single
 * background thread. Each public method checks its arguments on the calling thread and then queues
 * a task on the shared executor. Only those tasks read and change the connection map, so the map
 * needs no locking, and commands for a client run in the order they were called. Every method but
 * status returns at once; status waits for its answer. Commands for an id with no connection are
 * dropped without error.
 */
package o;

import com.facebook.react.bridge.WritableMap;

import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ConnectionManager {
    /**
     * Keyed by client id. This plain HashMap is touched only by tasks running on the executor,
     * never by the calling threads.
     */
    private static final HashMap<String, ClientConnection> connections;
    /**
     * One worker thread runs queued tasks one at a time in submission order, which is what keeps
     * the map consistent and commands ordered.
     */
    private static final ExecutorService executor;
    public static final ConnectionManager INSTANCE = new ConnectionManager();

    static {
        connections = new HashMap<>();
        ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
        Intrinsics.checkNotNullExpressionValue(singleThreadExecutor, "newSingleThreadExecutor()");
        executor = singleThreadExecutor;
    }

    private ConnectionManager() {
    }

    /**
     * Returns before the connection exists. A null clientId, host or callback is rejected here, on
     * the caller's thread, before anything is queued.
     */
    public static void connect(final String clientId, final String host, final int port, final boolean secure, final Function2<? super String, ? super WritableMap, Unit> emitJsiEvent) {
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(emitJsiEvent, "emitJsiEvent");
        executor.submit(new Runnable() {
            @Override
            public final void run() {
                ConnectionManager.connect$lambda$0(clientId, host, port, secure, emitJsiEvent);
            }
        });
    }

    private static final void connect$lambda$0(String clientId, String host, int port, boolean secure, Function2 emitJsiEvent) {
        Intrinsics.checkNotNullParameter(clientId, "$clientId");
        Intrinsics.checkNotNullParameter(host, "$host");
        Intrinsics.checkNotNullParameter(emitJsiEvent, "$emitJsiEvent");
        HashMap<String, ClientConnection> map = connections;
        // A client id that is already present keeps its existing connection, so a repeated
        // connect, even with another host or port, changes nothing.
        if (!map.containsKey(clientId)) {
            map.put(clientId, new ClientConnection(clientId, host, port, secure, emitJsiEvent));
        }
    }

    /**
     * Queued like the other commands, so a disconnect called after a subscribe for the same id
     * runs after that subscribe.
     */
    public static void disconnect(final String clientId) {
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        executor.submit(new Runnable() {
            @Override
            public final void run() {
                ConnectionManager.disconnect$lambda$1(clientId);
            }
        });
    }

    private static final void disconnect$lambda$1(String clientId) {
        Intrinsics.checkNotNullParameter(clientId, "$clientId");
        // Once removed, later configure, stop, subscribe and unsubscribe calls for this id do
        // nothing until connect is called again.
        connections.remove(clientId);
    }

    public static void configure(final String clientId, final ConnectionOptions options) {
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        Intrinsics.checkNotNullParameter(options, "options");
        executor.submit(new Runnable() {
            @Override
            public final void run() {
                ConnectionManager.configure$lambda$2(clientId, options);
            }
        });
    }

    private static final void configure$lambda$2(String clientId, ConnectionOptions options) {
        Intrinsics.checkNotNullParameter(clientId, "$clientId");
        Intrinsics.checkNotNullParameter(options, "$options");
        ClientConnection connection = connections.get(clientId);
        // An unknown client id is ignored rather than reported, as in stop, subscribe and
        // unsubscribe.
        if (connection != null) {
            connection.configure(options);
        }
    }

    public static void stop(final String clientId) {
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        executor.submit(new Runnable() {
            @Override
            public final void run() {
                ConnectionManager.stop$lambda$3(clientId);
            }
        });
    }

    private static final void stop$lambda$3(String clientId) {
        Intrinsics.checkNotNullParameter(clientId, "$clientId");
        ClientConnection connection = connections.get(clientId);
        if (connection != null) {
            connection.stop();
        }
    }

    /**
     * Because tasks run in order, a subscribe called right after connect finds the new connection
     * even though neither has run yet.
     */
    public static void subscribe(final String id, final String clientId, final String topic, final int qos) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        Intrinsics.checkNotNullParameter(topic, "topic");
        executor.submit(new Runnable() {
            @Override
            public final void run() {
                ConnectionManager.subscribe$lambda$4(clientId, id, topic, qos);
            }
        });
    }

    private static final void subscribe$lambda$4(String clientId, String id, String topic, int qos) {
        Intrinsics.checkNotNullParameter(clientId, "$clientId");
        Intrinsics.checkNotNullParameter(id, "$id");
        Intrinsics.checkNotNullParameter(topic, "$topic");
        ClientConnection connection = connections.get(clientId);
        if (connection != null) {
            connection.subscribe(id, topic, qos);
        }
    }

    public static void unsubscribe(final String eventId, final String clientId, final String topic) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        Intrinsics.checkNotNullParameter(topic, "topic");
        executor.submit(new Runnable() {
            @Override
            public final void run() {
                ConnectionManager.unsubscribe$lambda$5(clientId, eventId, topic);
            }
        });
    }

    private static final void unsubscribe$lambda$5(String clientId, String eventId, String topic) {
        Intrinsics.checkNotNullParameter(clientId, "$clientId");
        Intrinsics.checkNotNullParameter(eventId, "$eventId");
        Intrinsics.checkNotNullParameter(topic, "$topic");
        ClientConnection connection = connections.get(clientId);
        if (connection != null) {
            connection.unsubscribe(eventId, topic);
        }
    }

    /**
     * Blocks the caller until every task queued earlier has run, then reports the connection's
     * status string.
     */
    public static String status(final String clientId) {
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        String json = "disconnected";
        try {
            Future<String> futureSubmit = executor.submit(new Callable<String>() {
                @Override
                public final String call() {
                    return ConnectionManager.status$lambda$6(clientId);
                }
            });
            // Waits for the task; any failure while waiting or inside the task is caught below,
            // and the method then returns the preset "disconnected".
            String result = futureSubmit.get();
            Intrinsics.checkNotNullExpressionValue(result, "{\n            executor.s\u2026       }).get()\n        }");
            json = result;
        } catch (Exception unused) {
        }
        return json;
    }

    private static final String status$lambda$6(String clientId) {
        String status;
        Intrinsics.checkNotNullParameter(clientId, "$clientId");
        ClientConnection connection = connections.get(clientId);
        // A missing connection and a null status both become "disconnected", so the task never
        // returns null.
        return (connection == null || (status = connection.status()) == null) ? "disconnected" : status;
    }
}
