/*
 * A readable and writable property on a receiver T, whose setter takes the receiver and the new
 * value.
 */
package o;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KMutableProperty;
import kotlin.reflect.KProperty1;

public interface Settable<T, V> extends KProperty1<T, V>, KMutableProperty<V> {

    public interface Setter<T, V> extends KMutableProperty.Setter<V>, Function2<T, V, Unit> {
    }

    Setter<T, V> getSetter();
}
