package o;

import android.os.Bundle;
import java.io.Serializable;
import java.util.Map;

/**
 * Turns a map of serializable values into a Bundle, one entry per key.
 */
public final class BundleMapper {
    private BundleMapper() {
    }

    public static Bundle toBundle(Map<String, ? extends Serializable> map) {
        Bundle bundle = new Bundle(map.size());
        for (Map.Entry<String, ? extends Serializable> entry : map.entrySet()) {
            bundle.putSerializable(entry.getKey(), entry.getValue());
        }
        return bundle;
    }
}
