package o;

/**
 * Single-method consumer of a value.
 */
public interface addSubMenu<T> {
    void accept(T t);
}
