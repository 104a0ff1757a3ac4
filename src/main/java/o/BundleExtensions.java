package o;

import kotlin.properties.ReadWriteProperty;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public final class BundleExtensions {
    public static final <T> void putValue(Bundle bundle, String key, T value) {
        Intrinsics.checkNotNullParameter(bundle, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        // The order of the checks decides the setter. String is tested before CharSequence, so
        // plain strings use putString. Bundle and Parcelable come before Serializable, so a value
        // that is both Parcelable and Serializable is stored as Parcelable. Boxed numbers are
        // matched by their exact wrapper type before being unboxed through Number.
        if (value instanceof Boolean) {
            bundle.putBoolean(key, ((Boolean) value).booleanValue());
        } else if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, ((Number) value).intValue());
        } else if (value instanceof Short) {
            bundle.putShort(key, ((Number) value).shortValue());
        } else if (value instanceof Long) {
            bundle.putLong(key, ((Number) value).longValue());
        } else if (value instanceof Byte) {
            bundle.putByte(key, ((Number) value).byteValue());
        } else if (value instanceof byte[]) {
            bundle.putByteArray(key, (byte[]) value);
        } else if (value instanceof Character) {
            bundle.putChar(key, ((Character) value).charValue());
        } else if (value instanceof char[]) {
            bundle.putCharArray(key, (char[]) value);
        } else if (value instanceof CharSequence) {
            bundle.putCharSequence(key, (CharSequence) value);
        } else if (value instanceof Float) {
            bundle.putFloat(key, ((Number) value).floatValue());
        } else if (value instanceof Bundle) {
            bundle.putBundle(key, (Bundle) value);
        } else if (value instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            bundle.putSerializable(key, (Serializable) value);
        } else {
            // Also reached when the value is null, since instanceof is false for null. It is
            // reached as well for any object that is neither Parcelable nor Serializable.
            throw new IllegalStateException("Data type of property " + key + " is not supported");
        }
    }

    public static final <T> ReadWriteProperty<androidx.fragment.app.Fragment, T> fragmentArgument(androidx.fragment.app.Fragment fragment, String key, T defaultValue) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        // A null default is rejected here. Arguments with no sensible default go through
        // fragmentRequiredArgument instead.
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        return new FragmentArgumentDelegate<>(key, defaultValue);
    }

    /**
     * This is the String-list form, kept separate from the generic one so the delegate is typed as
     * ArrayList of String.
     */
    public static final ReadWriteProperty<androidx.fragment.app.Fragment, ArrayList<String>> fragmentStringListArgument(androidx.fragment.app.Fragment fragment, String key, ArrayList<String> defaultValue) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        return new StringListArgumentDelegate(key, defaultValue);
    }

    /**
     * The element type is bounded to Parcelable, so the list delegate only accepts Parcelable
     * items.
     */
    public static final <T extends Parcelable> ReadWriteProperty<androidx.fragment.app.Fragment, ArrayList<T>> fragmentParcelableListArgument(androidx.fragment.app.Fragment fragment, String key, ArrayList<T> defaultValue) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        return new ParcelableListArgumentDelegate<>(key, defaultValue);
    }

    /**
     * Takes no default. The returned delegate is built from the key alone.
     */
    public static final <T> ReadWriteProperty<androidx.fragment.app.Fragment, T> fragmentRequiredArgument(androidx.fragment.app.Fragment fragment, String key) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        return new RequiredArgumentDelegate<>(key);
    }
}
