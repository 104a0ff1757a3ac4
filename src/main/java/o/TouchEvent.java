package o;

/**
 * A touch event as TouchEventHandler hands it on; its handlers read no member of it.
 */
public interface TouchEvent {
}
