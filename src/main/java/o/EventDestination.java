package o;

/**
 * Where an event is sent, read from the eventDestination key of the JSON configuration.
 */
public final class EventDestination {
}
