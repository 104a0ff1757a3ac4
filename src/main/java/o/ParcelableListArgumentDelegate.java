/*
 * Backs a Fragment's Kotlin property with a parcelable ArrayList kept in the fragment's arguments
 * Bundle under one key. Reads fall back to a default list, and writes create the Bundle when it is
 * missing.
 */
package o;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

/**
 * Property delegate that keeps a list of parcelables in the fragment's arguments under a fixed key.
 */
public final class ParcelableListArgumentDelegate<T extends Parcelable> implements ReadWriteProperty<Fragment, ArrayList<T>> {
    private final String key;

    /** Read while the key is absent. */
    private final ArrayList<T> defaultValue;

    public ParcelableListArgumentDelegate(String key, ArrayList<T> defaultValue) {
        Intrinsics.checkNotNull(key, "key");
        Intrinsics.checkNotNull(defaultValue, "defaultValue");
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    @SuppressWarnings("deprecation")
    public ArrayList<T> getValue(Fragment thisRef, KProperty<?> property) {
        Intrinsics.checkNotNull(thisRef, "thisRef");
        Bundle arguments = thisRef.getArguments();
        // With no Bundle or no list under the key, the same defaultValue instance is returned on
        // every such read, so changing that list changes later defaults.
        ArrayList<T> stored = arguments != null ? arguments.<T>getParcelableArrayList(this.key) : null;
        return stored != null ? stored : this.defaultValue;
    }

    @Override
    public void setValue(Fragment thisRef, KProperty<?> property, ArrayList<T> value) {
        Intrinsics.checkNotNull(thisRef, "thisRef");
        Bundle arguments = thisRef.getArguments();
        // The Bundle is created and attached first, so the put below always writes into the
        // fragment's own arguments.
        if (arguments == null) {
            arguments = new Bundle();
            thisRef.setArguments(arguments);
        }
        // A null value is stored under the key, and a later read then returns defaultValue.
        arguments.putParcelableArrayList(this.key, value);
    }
}
