package o;
import kotlin.Unit;

/**
 * Joins both parent interfaces and adds access to a typed setter.
 */
public interface Settable<T, V> extends onSizeChanged<T, V>, measureChild<V> {

    public interface Setter<T, V> extends measureChild._2<V>, CheckedTextViewCompat<T, V, Unit> {
    }

    Setter<T, V> getSetter();
}
