package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Property delegate that keeps its value in the fragment's arguments under a fixed key.
 */
public final class FragmentArgumentDelegate<T> implements ReadWriteProperty {
    /**
     * Bundle key under which this property's value lives in the fragment arguments.
     */
    private final String key;

    /**
     * Read while the key is absent; null for a delegate made without one.
     */
    private final T defaultValue;

    public FragmentArgumentDelegate(String key) {
        this(key, null);
    }

    public FragmentArgumentDelegate(String key, T defaultValue) {
        Intrinsics.checkNotNull(key, "key");
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        return readArgument((Fragment) thisRef, property);
    }

    @Override
    public void setValue(Object thisRef, KProperty property, Object value) {
        writeArgument((Fragment) thisRef, property, (T) value);
    }

    /**
     * Returns the default (null without one) when the fragment has no arguments or the key is absent; the cast is unchecked,
     * so a wrong stored type surfaces at the caller.
     */
    public T readArgument(Fragment fragment, KProperty<?> property) {
        Intrinsics.checkNotNull(fragment, "thisRef");
        Intrinsics.checkNotNull(property, "property");
        Bundle arguments = fragment.getArguments();
        T result = this.defaultValue;
        Object stored = arguments != null ? arguments.get(this.key) : null;
        if (stored != null) {
            result = (T) stored;
        }
        return result;
    }

    public void writeArgument(Fragment fragment, KProperty<?> property, T value) {
        Intrinsics.checkNotNull(fragment, "thisRef");
        Intrinsics.checkNotNull(property, "property");
        Bundle arguments = fragment.getArguments();
        // Creates and attaches an arguments bundle on first write so later reads find the value.
        if (arguments == null) {
            arguments = new Bundle();
            fragment.setArguments(arguments);
        }
        // Writing null removes the key rather than storing a null, so a later read returns null.
        if (value == null) {
            arguments.remove(this.key);
            return;
        }
        BundleExtensions.putValue(arguments, this.key, value);
    }
}
