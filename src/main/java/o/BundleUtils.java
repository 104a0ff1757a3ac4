package o;

import android.os.Bundle;

/**
 * Turns navigation elements into intent extras.
 */
public final class BundleUtils {
    private BundleUtils() {
    }

    /**
     * The element's params become the extras as they are, with its route under "route", the key
     * the screens read the route from.
     */
    public static Bundle toBundle(CLElement element) {
        Bundle bundle = new Bundle(element.getParams());
        bundle.putString("route", element.getRoute());
        return bundle;
    }
}
