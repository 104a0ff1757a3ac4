package o;

/**
 * Empty interface. Implementing it only tags a type.
 */
public interface Marker {
}
