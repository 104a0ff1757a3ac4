package o;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

/**
 * Writes a fragment argument: the value goes into the bundle under the key with the put call that
 * its type takes (as bundleOf chooses it; a type a Bundle can't hold throws).
 */
public final class BundleValues {
    private BundleValues() {
    }

    public static void put(Bundle bundle, String key, Object value) {
        bundle.putAll(BundleKt.bundleOf(new Pair<>(key, value)));
    }
}
