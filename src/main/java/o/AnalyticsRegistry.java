package o;

/**
 * Where the video player's partner analytics go: the process-wide sink, by default the app's event
 * pipeline ({@link Transport}), each event under its name with its properties.
 */
public final class AnalyticsRegistry {
    public static Sink instance = event -> Transport.Companion.track(event.getName(), event.getProperties(), false);

    private AnalyticsRegistry() {
    }

    public interface Sink {
        void send(AnalyticsEvent event);

        static Sink get() {
            return instance;
        }
    }
}
