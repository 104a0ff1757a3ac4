/*
 * Runs on the UI thread with a packager status and picks how JavaScript gets loaded: a reload from
 * the packager, the cached bundle, or a context recreated from the bundle.
 */
package o;

class PackagerStatusRunnable implements Runnable {
    final PackagerStatusListener listener;

    final boolean packagerStatus;

    PackagerStatusRunnable(PackagerStatusListener listener, boolean packagerStatus) {
        this.listener = listener;
        this.packagerStatus = packagerStatus;
    }

    @Override
    public void run() {
        if (packagerStatus) {
            ReactInstanceController.getDevSupportManager(listener.flags).handleReloadJS();
        } else {
            // The cache is used only when it is up to date, remote debugging is off and the
            // instance does not ask to skip it; with remote debugging on, for example, the cached
            // bundle is never used.
            if (ReactInstanceController.getDevSupportManager(listener.flags).hasUpToDateJSBundleInCache() &&
                    !listener.animation.isRemoteJSDebugEnabled() &&
                    !ReactInstanceController.shouldSkipCachedBundle(listener.flags)) {
                ReactInstanceController.useCachedBundle(listener.flags);
            } else {
                // Reached with no packager running: remote JS debugging is turned off before the
                // context is recreated from the bundle.
                listener.animation.setRemoteJSDebugEnabled(false);
                ReactInstanceController.recreateContextFromBundle(listener.flags);
            }
        }
    }
}
