/*
 * Backs a fragment property with an entry in the fragment's arguments Bundle. A read looks the key
 * up and casts the stored object to T without a check. A write creates the Bundle on first use and
 * stores the value through BundleExtensions.putValue. A read of a key that was never stored throws
 * IllegalStateException.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Property delegate that keeps its value in the fragment's arguments under a fixed key; reading it
 * while the key is absent throws.
 */
public final class RequiredArgumentDelegate<T> implements ReadWriteProperty<Fragment, T> {
    private final String key;

    public RequiredArgumentDelegate(String key) {
        Intrinsics.checkNotNull(key, "key");
        this.key = key;
    }

    @Override
    @SuppressWarnings({"unchecked", "deprecation"})
    public T getValue(Fragment thisRef, KProperty<?> property) {
        Intrinsics.checkNotNull(thisRef, "thisRef");
        Bundle arguments = thisRef.getArguments();
        // The check is containsKey and not a null result, so a key that is present with a null
        // value reads back as null instead of throwing.
        if (arguments == null || !arguments.containsKey(this.key)) {
            throw new IllegalStateException("Argument " + this.key + " is not set");
        }
        return (T) arguments.get(this.key);
    }

    @Override
    public void setValue(Fragment thisRef, KProperty<?> property, T value) {
        Intrinsics.checkNotNull(thisRef, "thisRef");
        Bundle arguments = thisRef.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            thisRef.setArguments(arguments);
        }
        BundleExtensions.putValue(arguments, this.key, value);
    }
}
