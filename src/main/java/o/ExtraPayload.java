package o;

/**
 * The payload an ExtraData carries; the builder leaves it null unless one is given.
 */
public class ExtraPayload {
}
