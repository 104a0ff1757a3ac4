/*
 * Receives the packager status for one ReactInstanceManager and hands it, with the debug settings,
 * to a PackagerStatusRunnable on the UI thread.
 */
package o;

import com.facebook.react.ReactInstanceManager;

import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.devsupport.interfaces.PackagerStatusCallback;

class PackagerStatusListener implements PackagerStatusCallback {
    final ReactInstanceManager flags;

    final DebugSettings animation;

    PackagerStatusListener(ReactInstanceManager flags, DebugSettings animation) {
        this.flags = flags;
        this.animation = animation;
    }

    @Override
    public void onPackagerStatusFetched(boolean packagerIsRunning) {
        // The reaction runs on the UI thread whatever thread delivers this callback.
        UiThreadUtil.runOnUiThread(new PackagerStatusRunnable(this, packagerIsRunning));
    }
}
