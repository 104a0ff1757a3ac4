package o;

/**
 * The analytics event sources a study's events are sent from: the SDK itself (NAME) and the app's
 * screen (DEFAULT).
 */
public final class EventSources {
    public static final EventSource NAME = new EventSource("plotline");
    public static final EventSource DEFAULT = new EventSource("default");

    private EventSources() {
    }
}
