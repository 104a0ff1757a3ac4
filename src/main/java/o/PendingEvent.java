package o;

/** An event of the engagement SDK held until it is sent (InsightsManager's recent events). */
public interface PendingEvent {
    void dispatch();
}
