/*
 * Fans out every interactive-request callback to a set of sub-listeners that must all share one
 * request type. The constructor checks that type once for each listener, so the forwarding methods
 * can pass success, cancel, error and completion events on without further checks, calling each
 * sub-listener in the set's iteration order.
 */
package o;

import android.content.Context;
import android.net.Uri;

import com.amazon.identity.auth.device.interactive.InteractiveRequestRecord;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class AggregateInteractiveListener<T extends InteractiveRequestListener<S, U, V>, S, U, V> implements InteractiveRequestListener<S, U, V> {
    private String mRequestType;
    private Set<T> mSubListeners;

    public AggregateInteractiveListener(String requestType, Set<T> listeners) {
        this.mRequestType = requestType;
        // A null set becomes an empty one, so every callback is then a no-op rather than a
        // NullPointerException.
        if (listeners == null) {
            listeners = Collections.emptySet();
        }
        this.mSubListeners = listeners;
        Iterator<T> it = this.mSubListeners.iterator();
        while (it.hasNext()) {
            T listener = it.next();
            // equals is called on requestType, so a null requestType with a non-empty set throws
            // NullPointerException; with an empty set nothing is checked.
            if (!requestType.equals(listener.getRequestType())) {
                throw new IllegalStateException("AggregateInteractiveListener created for request type \"" + requestType + "\" but received listener with request type \"" + listener.getRequestType() + "\"");
            }
        }
    }

    @Override // o.InteractiveRequestListener
    public String getRequestType() {
        return this.mRequestType;
    }

    @Override // o.InteractiveRequestListener
    public void onSuccess(V result) {
        // An exception thrown by one sub-listener ends the loop, so later ones never see the
        // event; the other forwarding methods behave the same way.
        Iterator<T> it = this.mSubListeners.iterator();
        while (it.hasNext()) {
            it.next().onSuccess(result);
        }
    }

    @Override // o.InteractiveRequestListener
    public void onCancel(U bundle) {
        Iterator<T> it = this.mSubListeners.iterator();
        while (it.hasNext()) {
            it.next().onCancel(bundle);
        }
    }

    @Override // o.InteractiveRequestListener
    public void onError(S error) {
        Iterator<T> it = this.mSubListeners.iterator();
        while (it.hasNext()) {
            it.next().onError(error);
        }
    }

    @Override // o.InteractiveRequestListener
    public void onRequestCompleted(Context context, InteractiveRequestRecord ir, Uri uri) {
        Iterator<T> it = this.mSubListeners.iterator();
        while (it.hasNext()) {
            it.next().onRequestCompleted(context, ir, uri);
        }
    }
}
