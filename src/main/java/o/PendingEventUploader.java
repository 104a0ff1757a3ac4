package o;

import android.content.Context;

import java.util.List;

/** Sends the events the engagement SDK stored before this start (a batch), through its event queue. */
public class PendingEventUploader {
    public static void upload(Context context, String apiKey, List<EventEntity> events) {
        EventQueue queue = SdkState.getInstance().getEventQueue();
        if (queue == null || events == null || events.isEmpty()) return;
        queue.executor.execute(() -> {
            queue.lock.lock();
            try {
                queue.flush();
            } finally {
                queue.lock.unlock();
            }
        });
    }
}
