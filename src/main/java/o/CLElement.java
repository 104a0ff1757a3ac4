/*
 * Pairs a route string with a Bundle of parameters. The map constructor turns a map of
 * Serializable values into a Bundle through BundleMapper.toBundle and then delegates to the Bundle
 * constructor.
 */
package o;

import android.os.Bundle;

import java.io.Serializable;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class CLElement {
    private final String route;

    private final Bundle params;

    public CLElement(String route, Bundle params) {
        Intrinsics.checkNotNullParameter(route, "route");
        Intrinsics.checkNotNullParameter(params, "params");
        this.route = route;
        this.params = params;
    }

    public final String getRoute() {
        return this.route;
    }

    public final Bundle getParams() {
        return this.params;
    }

    public CLElement(String route, Map<String, ? extends Serializable> params) {
        // The delegating call must come first, so the null checks below run only after
        // BundleMapper.toBundle has already been handed the map.
        this(route, BundleMapper.toBundle(params));
        Intrinsics.checkNotNullParameter(route, "route");
        Intrinsics.checkNotNullParameter(params, "params");
    }
}
