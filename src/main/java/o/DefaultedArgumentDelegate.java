/*
 * Kotlin property delegate that stores a value in a Fragment's arguments Bundle under a fixed key
 * and returns a default when nothing usable is stored. The generic getValue and setValue cast the
 * receiver to Fragment and forward to the typed methods, so on any other receiver they throw
 * ClassCastException.
 */
package o;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class DefaultedArgumentDelegate<T> implements ReadWriteProperty {
    private final String key;
    private final T defaultValue;

    public DefaultedArgumentDelegate(String str, T t) {
        Intrinsics.checkNotNullParameter(str, "key");
        Intrinsics.checkNotNullParameter(t, "defaultValue");
        this.key = str;
        this.defaultValue = t;
    }

    @Override
    public Object getValue(Object obj, KProperty isfillviewport) {
        return getFragmentValue((Fragment) obj, isfillviewport);
    }

    @Override
    public void setValue(Object obj, KProperty isfillviewport, Object obj2) {
        setFragmentValue((Fragment) obj, isfillviewport, (T) obj2);
    }

    public T getFragmentValue(Fragment fragment, KProperty<?> isfillviewport) {
        Object obj;
        Intrinsics.checkNotNullParameter(fragment, "thisRef");
        Intrinsics.checkNotNullParameter(isfillviewport, "property");
        Bundle arguments = fragment.getArguments();
        // A missing Bundle, an absent key and a key mapped to null all give defaultValue. The cast
        // is unchecked, so a value of another type under the key fails only where the caller uses
        // it.
        if (!(arguments == null || (obj = arguments.get(this.key)) == null)) {
            return (T) obj;
        }
        return (T) this.defaultValue;
    }

    public void setFragmentValue(Fragment fragment, KProperty<?> isfillviewport, T t) {
        Intrinsics.checkNotNullParameter(fragment, "thisRef");
        Intrinsics.checkNotNullParameter(isfillviewport, "property");
        Intrinsics.checkNotNullParameter(t, "value");
        Bundle arguments = fragment.getArguments();
        // The first write creates and attaches a Bundle, so the value stays with the fragment's
        // arguments.
        if (arguments == null) {
            arguments = new Bundle();
            fragment.setArguments(arguments);
        }
        BundleValues.put(arguments, this.key, t);
    }
}
