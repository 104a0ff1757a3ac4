package o;

/**
 * Marker type for values holding a color.
 */
public interface ColorValue extends Value {
}
