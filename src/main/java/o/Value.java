package o;

/**
 * Base type of the value wrappers, such as ColorValue.
 */
public interface Value {
}
