/*
 * Buffers analytics events in a local database table and uploads them in batches. Events go to a
 * single-thread executor that inserts them in submission order. A scheduler thread flushes
 * periodically, and flushAsync queues a flush on the same executor. A shared ReentrantLock keeps
 * an insert from interleaving with a locked flush. Each flush reads up to limit stored rows, posts
 * them as one JSON array on API 24 or newer, and deletes them by id unless waiting for the send
 * throws.
 */
package o;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventQueue {
    public final int intervalSeconds;
    public final int limit;
    public final ReentrantLock lock;
    public final ExecutorService executor;
    public final ScheduledExecutorService scheduler;
    public EventDao store;

    /**
     * Static entry point that does nothing when SdkState holds no queue, so events logged before
     * setup are not stored.
     */
    public static void logEvent(EventModel eventModel) {
        if (SdkState.getInstance().getEventQueue() != null)
            SdkState.getInstance().getEventQueue().addEvent(eventModel);
    }

    public static void shutdownAll() {
        if (SdkState.getInstance().getEventQueue() != null)
            try {
                SdkState.getInstance().getEventQueue().shutdown();
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * SdkState's database must be ready before this runs, since the DAO is fetched here.
     * Construction also starts the periodic flush.
     */
    public EventQueue(int limit, int intervalSeconds) {
        this.limit = limit;
        this.intervalSeconds = intervalSeconds;
        lock = new ReentrantLock();
        scheduler = Executors.newScheduledThreadPool(1);
        executor = Executors.newSingleThreadExecutor();
        store = SdkState.getInstance().getDatabase().eventDao();
        DebugLog.log();
        main();
    }

    private void enqueue(EventModel eventModel) {
        lock.lock();
        DebugLog.log();
        try {
            storeEvent(eventModel);
        } finally {
            lock.unlock();
        }
    }

    public final void flush() {
        try {
            List<EventEntity> events =
                    store.getEvents(limit);
            // Each call sends at most one batch of limit rows; any remaining rows wait for a later
            // flush.
            if (events.isEmpty()) return;
            DebugLog.log();
            sendBatch(events);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addEvent(EventModel eventModel) {
        try {
            // Because the executor has one thread, inserts run off the caller's thread in the
            // order addEvent was called. After shutdown, the rejected task's exception is caught
            // and printed.
            executor.execute(() -> enqueue(eventModel));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void shutdown() {
        // Executor shutdown lets already-queued inserts and flushes finish but refuses new ones.
        scheduler.shutdown();
        executor.shutdown();
    }

    public void storeEvent(EventModel eventModel) {
        try {
            EventEntity entity = new EventEntity();
            entity.eventName = eventModel.name;
            entity.properties = eventModel.properties.toString();
            entity.timestamp = System.currentTimeMillis();
            store.insert(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void flushLocked() {
        lock.lock();
        DebugLog.log();
        try {
            flush();
        } finally {
            lock.unlock();
        }
    }

    private void flushSafely() {
        lock.lock();
        try {
            flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            lock.unlock();
        }
    }

    public final void main() {
        try {
            // The first flush runs 5 seconds after construction, then intervalSeconds after each
            // flush ends. An intervalSeconds of zero or less makes this call throw; the exception
            // is caught and no periodic flush is set up.
            scheduler.scheduleWithFixedDelay(this::flushSafely,
                    5, intervalSeconds, TimeUnit.SECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void sendBatch(List<EventEntity> events) {
        JSONArray array = new JSONArray();
        List<Integer> ids = new ArrayList<>();
        Boolean success = true;

        for (EventEntity entity : events) {
            JSONObject json = new JSONObject();
            // The id is recorded before the JSON is built. A row whose properties fail to parse is
            // therefore still sent in partial form and still listed for deletion.
            ids.add(entity.id);
            try {
                json.put("eventName", entity.eventName);
                json.put("properties", new JSONObject(entity.properties));
                json.put("timestamp", entity.timestamp);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            array.put(json);
        }

        // CompletableFuture needs API 24, so the batch is sent and waited on only from that level
        // up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            CompletableFuture<Void> future = new CompletableFuture<>();

            ApiClient.sendEvents(array, new SendCallback(future));

            try {
                // Blocks the flushing thread until SendCallback completes the future. When reached
                // through flushLocked or flushSafely, the thread holds the lock throughout.
                future.join();
            } catch (Exception e) {
                success = false;
            }
        }

        if (success) {
            try {
                store.deleteByIds(ids);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void flushAsync() {
        try {
            // Queued behind pending inserts on the single executor thread, so events added before
            // this call are stored before the flush reads them.
            executor.execute(this::flushLocked);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
