/*
 * Stores one value of type V behind the Kotlin ReadWriteProperty get and set pair. setValue first
 * asks beforeChange; only on true does it store the new value and then call afterChange with the
 * old and new values. The base hooks accept every change and do nothing afterwards, so subclasses
 * override them to veto or react.
 */
package o;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * Property delegate holding a value; subclasses may veto a change before it happens and observe
 * it afterwards.
 */
public abstract class ObservableProperty<V> implements ReadWriteProperty<Object, V> {
    private V value;

    public ObservableProperty(V initialValue) {
        this.value = initialValue;
    }

    protected void afterChange(KProperty<?> property, V oldValue, V newValue) {
        Intrinsics.checkNotNull(property, "property");
    }

    protected boolean beforeChange(KProperty<?> property, V newValue) {
        Intrinsics.checkNotNull(property, "property");
        return true;
    }

    @Override
    public V getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNull(property, "property");
        return this.value;
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, V newValue) {
        Intrinsics.checkNotNull(property, "property");
        // The old value is captured before the veto check so that afterChange can still receive
        // what was replaced.
        V oldValue = this.value;
        if (!this.beforeChange(property, newValue)) {
            // A false from beforeChange leaves the stored value untouched and skips afterChange
            // entirely.
            return;
        } else {
            this.value = newValue;
            this.afterChange(property, oldValue, newValue);
        }
    }
}
