package o;

import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The payment SDK's registry of the host application: the facade loads it once at start-up, before
 * the UPI module starts, so the SDK's pieces can reach the application context.
 */
public final class ClassRegistry {
    public static final Loader INSTANCE = new Loader();

    private static Context applicationContext;
    private static final Set<Class<?>> registered = Collections.synchronizedSet(new HashSet<>());

    private ClassRegistry() {
    }

    /**
     * Notes a class of the SDK as loaded (CountingSubscription registers itself when loaded).
     */
    public static void register(Class<?> type) {
        registered.add(type);
    }

    static boolean isRegistered(Class<?> type) {
        return registered.contains(type);
    }

    static Context getApplicationContext() {
        return applicationContext;
    }

    public static final class Loader {
        private Loader() {
        }

        public static void load(Context context) {
            applicationContext = context.getApplicationContext();
        }
    }
}
