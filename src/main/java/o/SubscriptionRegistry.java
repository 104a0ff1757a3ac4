/*
 * Keeps conversion handlers grouped under string keys, with a key list that sets lookup order.
 * register adds a handler and appends any new key at the end, and reorderKeys moves chosen keys to
 * the front. getHandlers and getResultTypes walk the keys in that order, collecting subscriptions
 * whose data and result types match. Every method locks on the instance, and lookups return new
 * lists that the caller owns.
 */
package o;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubscriptionRegistry {
    /**
     * Sets the iteration order for lookups. After reorderKeys it may hold keys with no map entry,
     * which lookups skip.
     */
    private final List<String> keys = new ArrayList<String>();

    private final Map<String, List<Subscription<?, ?>>> subscriptionsByKey = new HashMap<String, List<Subscription<?, ?>>>();

    // Puts the given keys first, in order, followed by any previously known keys not in the list.
    public void reorderKeys(List<String> keyOrder) {
        synchronized (this) {
            List<String> previousKeys = new ArrayList<String>(this.keys);
            this.keys.clear();
            // Keys in keyOrder are added even if never registered, and duplicates in keyOrder stay
            // duplicated. For example, keys [a, b, c] with keyOrder [c] become [c, a, b].
            for (String key : keyOrder)
                this.keys.add(key);
            for (String key : previousKeys) {
                if (!keyOrder.contains(key))
                    this.keys.add(key);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T, R> List<ConversionHandler<T, R>> getHandlers(Class<T> dataClass, Class<R> resultClass) {
        List<ConversionHandler<T, R>> handlers;
        synchronized (this) {
            handlers = new ArrayList<ConversionHandler<T, R>>();
            for (String key : this.keys) {
                List<Subscription<?, ?>> subscriptions = this.subscriptionsByKey.get(key);
                if (subscriptions == null)
                    continue;
                for (Subscription<?, ?> subscription : subscriptions) {
                    // Matches when the handler accepts a supertype of dataClass and produces a
                    // subtype of resultClass; the unchecked cast relies on that match.
                    if (subscription.matches(dataClass, resultClass))
                        handlers.add((ConversionHandler<T, R>) subscription.handler);
                }
            }
        }
        return handlers;
    }

    @SuppressWarnings("unchecked")
    public <T, R> List<Class<R>> getResultTypes(Class<T> dataClass, Class<R> resultClass) {
        List<Class<R>> resultTypes;
        synchronized (this) {
            resultTypes = new ArrayList<Class<R>>();
            for (String key : this.keys) {
                List<Subscription<?, ?>> subscriptions = this.subscriptionsByKey.get(key);
                if (subscriptions == null)
                    continue;
                for (Subscription<?, ?> subscription : subscriptions) {
                    // Skips result types already collected, so each type appears once, in
                    // first-seen key order.
                    if (subscription.matches(dataClass, resultClass) && !resultTypes.contains(subscription.resultType))
                        resultTypes.add((Class<R>) subscription.resultType);
                }
            }
        }
        return resultTypes;
    }

    public <T, R> void register(String key, ConversionHandler<T, R> handler, Class<T> dataClass, Class<R> resultClass) {
        synchronized (this) {
            getOrCreateList(key).add(new Subscription<T, R>(dataClass, resultClass, handler));
        }
    }

    private List<Subscription<?, ?>> getOrCreateList(String key) {
        List<Subscription<?, ?>> list;
        // The lock is reentrant, so taking it again when called from register is allowed.
        synchronized (this) {
            // A key already in the list keeps its position; only unseen keys are appended.
            if (!this.keys.contains(key))
                this.keys.add(key);
            list = this.subscriptionsByKey.get(key);
            if (list == null) {
                list = new ArrayList<Subscription<?, ?>>();
                this.subscriptionsByKey.put(key, list);
            }
        }
        return list;
    }

    static class Subscription<T, R> {
        private final Class<T> eventType;

        final Class<R> resultType;

        final ConversionHandler<T, R> handler;

        public Subscription(Class<T> eventType, Class<R> resultType, ConversionHandler<T, R> handler) {
            this.eventType = eventType;
            this.resultType = resultType;
            this.handler = handler;
        }

        public boolean matches(Class<?> dataClass, Class<?> resultClass) {
            // For example, a subscription from Object to String matches dataClass Integer with
            // resultClass CharSequence, but does not match resultClass Integer.
            return (this.eventType.isAssignableFrom(dataClass) && resultClass.isAssignableFrom(this.resultType));
        }
    }
}
