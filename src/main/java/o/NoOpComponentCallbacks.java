/*
 * Component and memory callbacks that do nothing; onLowMemory forwards a fixed trim level to
 * onTrimMemory, which is empty.
 */
package o;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

final class NoOpComponentCallbacks implements MemoryCallbacks, ComponentCallbacks2 {
    @Override // android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration configuration) {
    }

    @Override // android.content.ComponentCallbacks
    public final void onLowMemory() {
        onTrimMemory(20);
    }

    @Override // android.content.ComponentCallbacks2
    public final void onTrimMemory(int i) {
    }
}
