package o;

/**
 * The base of the stream types o.clearExtrasSpans, o.addSpanLocationToExtras and
 * o.addSpansToExtras; no caller calls a member of it.
 */
public abstract class mandatorySystemGestures<T> {
}
