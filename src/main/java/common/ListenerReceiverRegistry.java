/*
 * Tracks StateListener objects and keeps one broadcast receiver for the given intent filter
 * registered only while at least one listener exists. addListener and removeListener change the
 * set under the instance lock and then call updateReceiver, which registers or unregisters the
 * receiver to match. notifyListeners passes a state object to every current listener under the
 * same lock. The Context is resolved once in the constructor and serves both registration and
 * unregistration.
 */
package common;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class ListenerReceiverRegistry {
    protected final Set listeners = new HashSet();
    protected final EventLogger logger;
    private final IntentFilter filter;
    private final Context context;
    private ListenerReceiver receiver = null;
    private volatile boolean receiverRegistered = false;

    protected ListenerReceiverRegistry(EventLogger eventLogger, IntentFilter intentFilter, Context context) {
        this.logger = eventLogger;
        this.filter = intentFilter;
        this.context = Contexts.resolve(context);
    }

    // Registers the broadcast receiver while listeners exist and drops it once the last one is gone.
    private final void updateReceiver() {
        // The null check stops a second registration when a listener is added while a receiver
        // already exists.
        if (!this.listeners.isEmpty() && this.receiver == null) {
            ListenerReceiver listenerReceiver = new ListenerReceiver(this);
            this.receiver = listenerReceiver;
            // API 33 and later use the registerReceiver overload that takes a flags argument;
            // earlier releases only have the two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.context.registerReceiver(listenerReceiver, this.filter, 2);
            } else {
                this.context.registerReceiver(listenerReceiver, this.filter);
            }
        }
        if (this.listeners.isEmpty() && this.receiver != null) {
            this.context.unregisterReceiver(this.receiver);
            this.receiver = null;
        }
    }

    public final void notifyListeners(Object state) {
        synchronized (this) {
            // The loop iterates a copy, so a listener that adds or removes listeners during
            // onUpdate does not break it with a ConcurrentModificationException. The reentrant
            // lock allows such calls.
            Iterator iterator = new HashSet<>(this.listeners).iterator();
            while (iterator.hasNext()) {
                ((StateListener) iterator.next()).onUpdate(state);
            }
        }
    }

    public final void addListener(StateListener listener) {
        synchronized (this) {
            this.logger.log("registerListener");
            Checks.requireNotNull(listener, "Registered Play Core listener should not be null.");
            // The set ignores duplicates, so adding the same listener twice keeps one entry and
            // one notification per update.
            this.listeners.add(listener);
            updateReceiver();
        }
    }

    public final void removeListener(StateListener listener) {
        synchronized (this) {
            this.logger.log("unregisterListener");
            Checks.requireNotNull(listener, "Unregistered Play Core listener should not be null.");
            this.listeners.remove(listener);
            updateReceiver();
        }
    }

    protected abstract void onReceive(Context context, Intent intent);
}
