package o;

/**
 * The system icon that a ViewStateObserver fetches; its callers read no member of it.
 */
public interface SystemIcon {
}
