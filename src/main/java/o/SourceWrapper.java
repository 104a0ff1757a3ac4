package o;

/** One analytics event source as a study lists it; valid when the source names one. */
public class SourceWrapper {
    public final EventSource source;

    public SourceWrapper(EventSource source) {
        this.source = source;
    }

    public boolean isValid() {
        return source != null && !source.getValue().trim().isEmpty();
    }
}
