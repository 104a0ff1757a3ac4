package o;

/**
 * What o.addSpanLocationToExtras.subscribe hands its subscription to; no caller calls a member of it.
 */
public interface setAppearanceLightStatusBars<T> {
}
