package o;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The engagement SDK's event store (InsightsManager's tracker): its start opens the events
 * database and the queue that sends them in batches (the config's default batch: 100 events, every
 * 30 seconds); the events still stored are read for the start's upload.
 */
public class SdkEventTracker {
    private static final int BATCH = 100;
    private static final int INTERVAL_SECONDS = 30;

    public synchronized void init(Context context, String userToken) {
        if (context == null) return;
        if (SdkState.getInstance().getDatabase() == null) {
            SdkState.getInstance().setDatabase(new EventQueueDatabase(context.getApplicationContext()));
        }
        if (SdkState.getInstance().getEventQueue() == null) {
            SdkState.getInstance().setEventQueue(new EventQueue(BATCH, INTERVAL_SECONDS));
        }
    }

    /** The stored events not sent yet (at most one batch). */
    public List<EventEntity> getEvents() {
        EventQueueDatabase database = SdkState.getInstance().getDatabase();
        return database == null ? new ArrayList<>() : database.eventDao().getEvents(BATCH);
    }
}
