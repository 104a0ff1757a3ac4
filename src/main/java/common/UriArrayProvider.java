/*
 * Supplies component arrays: provide returns the defaults, and resolve ignores its URI and map and
 * delegates to ComponentArrayFactoryDefaults.
 */
package common;

import android.net.Uri;

import java.util.Map;

public final class UriArrayProvider implements ComponentArrayFactory {
    @Override
    public final Component[] provide() {
        return DefaultComponents.create();
    }

    @Override
    public Component[] resolve(Uri uri, Map map) {
        return ComponentArrayFactoryDefaults.provideFor(this);
    }
}
