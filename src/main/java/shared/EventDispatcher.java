package shared;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Hands tracked events to their trackers on one background thread, in the order tracked. Events
 * tracked before start are held and delivered once it runs; the first start sets the trackers up
 * (on the caller's thread) before any is delivered.
 */
public final class EventDispatcher {
    private final List<Runnable> pending = new ArrayList<>();
    private final Runnable onStart;
    private ExecutorService worker;

    public EventDispatcher(Runnable onStart) {
        this.onStart = onStart;
    }

    public synchronized void start() {
        if (worker != null) {
            return;
        }
        onStart.run();
        worker = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "event-dispatcher");
            thread.setDaemon(true);
            return thread;
        });
        for (Runnable delivery : pending) {
            worker.execute(delivery);
        }
        pending.clear();
    }

    public synchronized void dispatch(Runnable delivery) {
        if (worker == null) {
            pending.add(delivery);
        } else {
            worker.execute(delivery);
        }
    }
}
