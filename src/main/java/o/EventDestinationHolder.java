package o;

/**
 * JSON-mapped wrapper around a single eventDestination field.
 */
public final class EventDestinationHolder {
    @JsonKey(value = "eventDestination")
    @JsonExpose
    private EventDestination eventDestination;

    public final EventDestination getEventDestination() {
        return this.eventDestination;
    }
}
