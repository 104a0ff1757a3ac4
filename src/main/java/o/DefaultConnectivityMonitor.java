/*
 * Connects a connectivity listener to lifecycle callbacks. onStart registers the listener with the
 * registry obtained for the application context, and onStop unregisters it. onDestroy does
 * nothing, so a monitor that is never stopped stays registered.
 */
package o;

import android.content.Context;

import com.bumptech.glide.manager.ConnectivityMonitor;

final class DefaultConnectivityMonitor implements ConnectivityMonitor {
    private final Context context;
    final ConnectivityMonitor.ConnectivityListener listener;

    DefaultConnectivityMonitor(Context context, ConnectivityMonitor.ConnectivityListener listener) {
        // Storing the application context keeps the monitor from holding a shorter-lived context
        // such as an Activity, and gives every registry lookup the same context.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    private void register() {
        ListenerRegistry.get(context)
                .register(listener);
    }

    private void unregister() {
        ListenerRegistry.get(context)
                .unregister(listener);
    }

    @Override
    public void onStart() {
        register();
    }

    @Override
    public void onStop() {
        unregister();
    }

    @Override
    public void onDestroy() {

    }
}
