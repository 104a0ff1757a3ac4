package o;

/** The engagement SDK's sync store, as InsightsManager keeps it; a reset drops it. */
public class SyncStore {
    public static void reset() {
        InsightsManager.getInstance().setStore(null);
    }
}
