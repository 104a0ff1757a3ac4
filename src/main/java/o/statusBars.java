package o;

/**
 * The subscription that o.addSpanLocationToExtras hands out; no caller calls a member of it.
 */
public interface statusBars {
}
