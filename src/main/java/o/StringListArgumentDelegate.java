/*
 * Reads and writes a fragment's string list through its arguments bundle. getValue falls back to
 * the default when nothing is stored, and setValue creates the bundle when the fragment has none.
 */
package o;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Property delegate that keeps a string list in the fragment's arguments under a fixed key.
 */
public final class StringListArgumentDelegate implements ReadWriteProperty<Fragment, ArrayList<String>> {
    private final String key;

    /** Read while the key is absent. */
    private final ArrayList<String> defaultValue;

    public StringListArgumentDelegate(String key, ArrayList<String> defaultValue) {
        // A null key or default fails here with a NullPointerException, before any field is set.
        Intrinsics.checkNotNull(key, "key");
        Intrinsics.checkNotNull(defaultValue, "defaultValue");
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public ArrayList<String> getValue(Fragment thisRef, KProperty<?> property) {
        Intrinsics.checkNotNull(thisRef, "thisRef");
        Bundle arguments = thisRef.getArguments();
        ArrayList<String> stored = arguments != null ? arguments.getStringArrayList(this.key) : null;
        // A missing bundle and a missing key both return the same default list.
        return stored != null ? stored : this.defaultValue;
    }

    @Override
    public void setValue(Fragment thisRef, KProperty<?> property, ArrayList<String> value) {
        Intrinsics.checkNotNull(thisRef, "thisRef");
        Bundle arguments = thisRef.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            thisRef.setArguments(arguments);
        }
        // Storing null makes the next read return the default again.
        arguments.putStringArrayList(this.key, value);
    }
}
