package app;

/**
 * Empty interface; implementing it only tags a type.
 */
public interface Marker {

}
